// Stand-in for the game: its main screen, which the splash opens.
package com.moli.minigame.hole.baidu;

import android.app.Activity;

public class GameActivity extends Activity {
}
