/*
 * Lists the outcomes and loading states a rewarded video can be in.
 */
package com.renbetia.apps.maze.advertising.listener

enum class RewardedVideoState {
    REWARDED,
    FAILED_TO_LOAD,
    CANCELED,
    VIDEO_LOADED,
    VIDEO_IS_LOADING
}
