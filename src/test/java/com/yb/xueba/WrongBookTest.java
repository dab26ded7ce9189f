/*
 * Fails every question of a 25-question round and then steps through the resulting wrong book. For
 * each entry it checks the position label, the right and wrong marks and, for questions with an
 * explanation, the explanation dialog. Right answers come from QuizSupport.answerKey and
 * explanations straight from the questions table, so both are checked against the database rather
 * than the screen.
 */
package com.yb.xueba;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.selvonia.xueba.R;
import com.yb.xueba.tools.Constants;
import com.yb.xueba.ui.activitys.AnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.yb.xueba.QuizSupport.text;
import static org.junit.Assert.assertEquals;

/** Job 9: the wrong book of a failed 诺贝尔奖 round, every answer of which was wrong. */
@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {
    @Test
    public void stepsThroughTheWrongAnswersWithMarksAndExplanations() throws Exception {
        AnswerActivity quiz = EncyclopediaQuizTest.openNobelQuiz(AppSupport.launch());
        // Playing 25 questions with 0 right taps, on each question, the slot after the right one.
        // The round fails, and the end dialog's wrongRecode button opens the book.
        QuizSupport.play(quiz, 25, 0).getWindow().findViewById(R.id.wrongRecode).performClick();
        Activity book = AppSupport.follow(quiz);
        Map<String, String> key = QuizSupport.answerKey();
        Map<String, String> explanations = new HashMap<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(Constants.dbPath, null, SQLiteDatabase.OPEN_READONLY);
        // Only rows with analyticFlag '1' count as having an explanation, and a question missing
        // from this map must hide its explain button.
        try (Cursor rows = db.rawQuery("SELECT questionName, analytic FROM questions WHERE analyticFlag = '1'", null)) {
            while (rows.moveToNext()) {
                explanations.put(rows.getString(0), rows.getString(1));
            }
        }
        db.close();

        AppSupport.click(book, R.id.preButton);
        // Stepping back from the first entry only shows a toast.
        assertEquals("已是第一题", ShadowToast.getTextOfLatestToast());
        int explained = 0;
        for (int shown = 1; shown <= 25; shown++) {
            assertEquals(shown + "/25", text(book, R.id.tip2));
            int right = QuizSupport.rightSlot(book, key);
            for (int slot = 0; slot < 4; slot++) {
                // The round tapped the slot after the right one.
                int mark = slot == right ? R.drawable.tip_right_icon : slot == (right + 1) % 4 ? R.drawable.tip_wrong_icon : 0;
                // The two other slots must show no mark, which QuizSupport.mark reports as 0.
                assertEquals(mark, QuizSupport.mark(book, slot));
            }
            String explanation = explanations.get(text(book, R.id.question));
            View explain = book.findViewById(R.id.getAnswer);
            // The explain button is INVISIBLE rather than GONE when there is no explanation.
            assertEquals(explanation != null ? View.VISIBLE : View.INVISIBLE, explain.getVisibility());
            if (explanation != null) {
                AppSupport.click(book, R.id.getAnswer);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertEquals(explanation, text(dialog, R.id.message));
                // Closes the dialog so that the next tap reaches the book again.
                dialog.getWindow().findViewById(R.id.img_close).performClick();
                explained++;
            }
            AppSupport.click(book, R.id.nextButton);
        }
        // Six of the 25 failed questions have an explanation in the bundled database.
        assertEquals(6, explained);
        // The 25th "next" tap goes past the last entry, shows a toast and stays on 25.
        assertEquals("已是最后一题", ShadowToast.getTextOfLatestToast());
        AppSupport.click(book, R.id.preButton);
        // One step back from the last entry lands on 24 of 25.
        assertEquals("24/25", text(book, R.id.tip2));
    }
}
