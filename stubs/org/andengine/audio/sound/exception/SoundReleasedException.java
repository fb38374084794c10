// Stand-in for the game engine's SoundReleasedException, written for this project: thrown when a released sound is played or released again.
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
}
