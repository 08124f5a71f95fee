/* Stand-in for the Scoreloop SDK (a leaderboard and sign-in service that no registry serves): only what the app calls. */
package com.scoreloop.client.android.ui;

public interface OnCanStartGamePlayObserver
 {
  boolean onCanStartGamePlay();
 }
