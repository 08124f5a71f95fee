/* Stand-in for the Scoreloop SDK (a leaderboard and sign-in service that no registry serves): keeps what the app hands it. */
package com.scoreloop.client.android.ui;

import android.content.Context;

public final class ScoreloopManagerSingleton
 {
  private static ScoreloopManagerSingleton manager;
  private OnCanStartGamePlayObserver observer;

  public static void init(Context context, String gameSecret)
   {
    manager = new ScoreloopManagerSingleton();
   }

  public static ScoreloopManagerSingleton get()
   {
    return manager;
   }

  public static void destroy()
   {
    manager = null;
   }

  public void setOnCanStartGamePlayObserver(OnCanStartGamePlayObserver observer)
   {
    this.observer = observer;
   }

  public OnCanStartGamePlayObserver getOnCanStartGamePlayObserver()
   {
    return observer;
   }
 }
