package it.qualador.senosederespalla.utils;

import android.app.Application;

import com.scoreloop.client.android.ui.OnCanStartGamePlayObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class ScoreloopApplication extends Application implements OnCanStartGamePlayObserver
 {
  private static GamePlaySessionStatus  _gamePlaySessionStatus;
  private static Integer                _gamePlaySessionMode;

  public static enum GamePlaySessionStatus
   {
    CHALLENGE, NONE, NORMAL;
   } // Fine di GamePlaySessionStatus

  public static Integer getGamePlaySessionMode()
   {
    return _gamePlaySessionMode;
   } // Fine di getGamePlaySessionMode

  public static GamePlaySessionStatus getGamePlaySessionStatus()
   {
    return _gamePlaySessionStatus;
   } // Fine di getGamePlaySessionStatus

  public static void setGamePlaySessionMode(Integer sessionMode)
   {
    _gamePlaySessionMode = sessionMode;
   } // Fine di setGamePlaySessionMode

  public static void setGamePlaySessionStatus(GamePlaySessionStatus sessionStatus)
   {
    _gamePlaySessionStatus = sessionStatus;
   } // Fine di setGamePlaySessionStatus

  @Override
  public boolean onCanStartGamePlay()
   {
    return policy2();
   } // Fine del metodo onCanStartGamePlay

  private boolean policy1()
   {
    // If the session status is NORMAL, set it to NONE and
    // allow scoring.

    if (_gamePlaySessionStatus == GamePlaySessionStatus.NORMAL)
     {
      _gamePlaySessionStatus = GamePlaySessionStatus.NONE;
     } // Fine di if

    return(true);
   } // Fine di policy1

  private boolean policy2()
   {
    // Allow scoring unless the session status is NORMAL.

    return(_gamePlaySessionStatus != GamePlaySessionStatus.NORMAL);
   } // Fine di policy2

  @Override
  public void onCreate()
   {
    super.onCreate();

    ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
    ScoreloopManagerSingleton.get().setOnCanStartGamePlayObserver(this);

    // Set mode to NONE. This will allow score submission
    // without a previous call to showScoreloop() or
    // showGamePlayScreen().

    _gamePlaySessionStatus = GamePlaySessionStatus.NONE;
   } // Fine di onCreate

  @Override
  public void onTerminate()
   {
    super.onTerminate();

    ScoreloopManagerSingleton.destroy();
    _gamePlaySessionStatus = null;
    _gamePlaySessionMode = 0;
   } // Fine di onTerminate

 } // Fine della classe ScoreloopApplication
