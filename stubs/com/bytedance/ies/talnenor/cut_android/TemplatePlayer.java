package com.bytedance.ies.talnenor.cut_android;

/**
 * Stand-in for the cut-same template runtime's player (src's cut_android/TemplatePlayer.java stays
 * out of the build: its engine calls and TemplateSource are in no file). It holds only the player's
 * State, which BasePlayer maps to its PlayState and the clip player stand-in keeps.
 */
public class TemplatePlayer {
  public enum State {
    UNKNOWN, IDLE, ERROR, PLAYING, PAUSED,
  }
}
