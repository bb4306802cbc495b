// Stand-in for Google Play Games' leaderboards: each board keeps the best score submitted to it in
// the app's preferences; its screen is an Intent naming the board and that score.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    private final SharedPreferences scores;

    LeaderboardsClient(Context context) {
        scores = context.getSharedPreferences("leaderboards", Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        Log.d("Games", "submit " + leaderboardId + " " + score);
        // A higher score always wins here; Play Games keeps the best by the board's sort order,
        // which may favour lower scores.
        if (score > scores.getLong(leaderboardId, Long.MIN_VALUE)) {
            scores.edit().putLong(leaderboardId, score).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
                .putExtra("leaderboard", leaderboardId)
                .putExtra("score", scores.getLong(leaderboardId, 0));
        return new Task<>(intent, null);
    }
}
