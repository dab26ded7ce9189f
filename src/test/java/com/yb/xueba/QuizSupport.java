package com.yb.xueba;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvonia.xueba.R;
import com.yb.xueba.tools.Constants;
import com.yb.xueba.ui.activitys.AnswerActivity;
import com.yb.xueba.ui.activitys.TiaoActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays quiz rounds as a player who knows the answers. The answer key is read from the question
 * database the app installed, never from the quiz screen, so a question shown with its right
 * answer in a slot other than the one it marks right is answered wrong.
 */
final class QuizSupport {
    static final int[] SLOTS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};
    static final int[] MARKS = {R.id.answer_right1, R.id.answer_right2, R.id.answer_right3, R.id.answer_right4};
    private static final int[] TEXTS = {R.id.question1, R.id.question2, R.id.question3, R.id.question4};

    private QuizSupport() {
    }

    /**
     * Question text to the text of its right answer: the slot named by "right" in questions, and
     * answer1 in question_tb2. No question text in the bundled database has two right answers.
     */
    static Map<String, String> answerKey() {
        Map<String, String> key = new HashMap<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Constants.dbPath, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT questionName, answerA, answerB, answerC, answerD, \"right\" FROM questions", null)) {
            while (rows.moveToNext()) {
                key.put(rows.getString(0), rows.getString(Integer.parseInt(rows.getString(5))));
            }
        }
        try (Cursor rows = db.rawQuery("SELECT question, answer1 FROM question_tb2", null)) {
            while (rows.moveToNext()) {
                key.put(rows.getString(0), rows.getString(1));
            }
        }
        db.close();
        return key;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.getWindow().findViewById(id)).getText().toString();
    }

    /** The drawable a mark shows, or 0 while it is hidden. */
    static int mark(Activity activity, int slot) {
        ImageView mark = activity.findViewById(MARKS[slot]);
        return mark.getVisibility() == View.VISIBLE ? shadowOf(mark.getDrawable()).getCreatedFromResId() : 0;
    }

    /** The slot (0 to 3) that shows the right answer of the shown question. */
    static int rightSlot(Activity activity, Map<String, String> key) {
        String right = key.get(text(activity, R.id.question));
        for (int slot = 0; slot < 4; slot++) {
            if (text(activity, TEXTS[slot]).equals(right)) {
                return slot;
            }
        }
        throw new AssertionError("no slot shows the right answer of " + text(activity, R.id.question));
    }

    /** Waits until the round's questions are loaded and the first one is shown. */
    static void waitForQuestion(Activity quiz) throws InterruptedException {
        AppSupport.waitFor(() -> !text(quiz, R.id.question).isEmpty());
    }

    /** Taps the right slot or the one after it, and returns the slot tapped. */
    static int answer(Activity quiz, Map<String, String> key, boolean right) {
        int slot = rightSlot(quiz, key);
        int tapped = right ? slot : (slot + 1) % 4;
        AppSupport.click(quiz, SLOTS[tapped]);
        return tapped;
    }

    /**
     * Answers the remaining questions of a round, the first {@code rights} of them right and the
     * others wrong, letting the second pass after each one; returns the end dialog.
     */
    static Dialog play(Activity quiz, int questions, int rights) throws InterruptedException {
        waitForQuestion(quiz);
        Map<String, String> key = answerKey();
        for (int i = 0; i < questions; i++) {
            answer(quiz, key, i < rights);
            AppSupport.idleFor(1000);
        }
        return ShadowDialog.getLatestDialog();
    }

    /** Whether the end dialog shows the pass picture rather than the fail one. */
    static boolean passed(Dialog end) {
        ImageView picture = end.getWindow().findViewById(R.id.anim_imageview);
        int shown = shadowOf(picture.getDrawable()).getCreatedFromResId();
        if (shown != R.drawable.chapter_pass && shown != R.drawable.chapter_reject) {
            throw new AssertionError("the end dialog shows neither picture");
        }
        return shown == R.drawable.chapter_pass;
    }

    /** Opens the homework levels from the main menu. */
    static TiaoActivity openLevels(Activity main) throws Exception {
        AppSupport.click(main, R.id.tiaozhan);
        return AppSupport.follow(main);
    }

    /** The number cell of a homework level in the grid, scrolled into view. */
    static TextView levelCell(TiaoActivity levels, int level) {
        GridView grid = levels.findViewById(R.id.listview);
        return AppSupport.item(grid, level - 1).findViewById(R.id.textview);
    }

    /** Taps an open homework level and returns the quiz it starts. */
    static AnswerActivity startLevel(TiaoActivity levels, int level) throws Exception {
        levelCell(levels, level).performClick();
        AppSupport.idle();
        return AppSupport.follow(levels);
    }
}
