/*
 * Checks three widgets on a plain Robolectric activity: VerificationCodeView's per-digit boxes and
 * callbacks, StartFromFirstRecyclerView's looping scroll and auto-advance, and the offsets
 * GridSpacingItemDecoration gives to grid cells. Items is a LoopAdapter of fixed-size text rows
 * that both list tests use. attach() puts a list in a 300 px wide container and runs the looper,
 * so layout is done before a test reads children or positions. events records callback output in
 * order, and JUnit builds a new test instance for every test, so it starts empty each time.
 */
package com.platform.tuhuahua.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.tuhuahua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lorlelin.GridSpacingItemDecoration;
import lorlelin.LoopAdapter;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    /** Items of 100 px showing their texts, in a list of the given height. */
    private static class Items extends LoopAdapter<Holder> {
        /**
         * texts holds the distinct items; count, when above zero, fixes getItemCount, and
         * otherwise LoopAdapter's own count applies, which is what the looping list test uses.
         */
        final String[] texts;
        final int count;

        Items(int count, String... texts) {
            this.count = count;
            this.texts = texts;
        }

        @Override
        public int getRealCount() {
            return texts.length;
        }

        @Override
        public Object getRealItem(int realPosition) {
            return texts[realPosition];
        }

        @Override
        public int getItemCount() {
            // The grid test passes 9 so that exactly nine children exist for getChildAt(0..8); 0
            // falls back to the base class.
            return count > 0 ? count : super.getItemCount();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Fixed 100 x 100 px rows: in a list 100 px high exactly one item fills the view, and
            // in the 300 px wide, three-column grid each cell is 100 px.
            view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
            return new Holder(view);
        }

        /**
         * Binding by position modulo the number of texts maps any adapter position to a real text;
         * for example, position 4 with three texts shows texts[1].
         */
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ((TextView) holder.itemView).setText(texts[position % texts.length]);
        }
    }

    private void attach(RecyclerView list, int height) {
        activity.setContentView(list, new FrameLayout.LayoutParams(300, height));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verificationCodeViewReportsTheCompleteCode() {
        // A vcv_code_length of 4 builds four digit boxes.
        VerificationCodeView view = new VerificationCodeView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.vcv_code_length, "4").build());
        view.setOnVerificationCodeCompleteListener(new VerificationCodeView.CodeCompleteListener() {
            @Override
            public void onCodeComplete(String code) {
                events.add("complete " + code);
            }

            @Override
            public void onInputChanged(String code) {
                events.add(code);
            }
        });
        assertEquals(4, view.codeViews.size());
        // Each box shows one character of the input, so with "12" box 1 shows "2".
        view.inputEditText.setText("12");
        assertEquals("2", view.codeViews.get(1).getText().toString());
        // Six characters in a four-box view: the listeners get "1234" and then completion with
        // "1234", so only the first four characters are reported, and the change event comes
        // before completion.
        view.inputEditText.setText("123456");
        assertEquals(List.of("12", "1234", "complete 1234"), events);
    }

    @Test
    public void loopingListWrapsFromItsLastItemToItsFirst() {
        StartFromFirstRecyclerView list = new StartFromFirstRecyclerView(activity);
        list.setAdapter(new Items(0, "a", "b", "c"));
        list.setOnItemScrollListener(new StartFromFirstRecyclerView.ItemScrollListener() {
            @Override
            public void onFirstItem() {
            }

            @Override
            public void onItemSelected(int position, Object item) {
                events.add(position + "" + item);
            }

            @Override
            public void onAutoScrollChanged(boolean isRunning) {
            }
        });
        attach(list, 100);
        // After a jump to the last real item and 2.5 s of looper time, the auto-scroll has moved
        // on and wrapped from c back to a; the listener last reported position 0 with item a and
        // earlier reported 2 with c.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getCurrentRealPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, list.getCurrentRealPosition());
        assertEquals("0a", events.get(events.size() - 1));
        assertTrue(events.contains("2c"));
    }

    @Test
    public void gridSpacingGivesColumnEdgeAndRowOffsets() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.setAdapter(new Items(9, "x"));
        // The expected offsets below follow three columns, matching the layout manager.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration.Builder(activity)
                .setSpanCount(1).setSpacing(R.dimen.gap_6dp).setTopSpacing(R.dimen.gap_3dp)
                .setBottomSpacing(R.dimen.gap_4dp).setLastRowBottomSpacing(R.dimen.gap_13dp).build();
        attach(list, 1000);
        // Each row is left, top, right, bottom in pixels. Item 0 gets no offsets, and the rest
        // follow rows counted from item 1: items 1-3 get top 3 and items 7-8 get bottom 13 where
        // the others get 4. Across columns the 6 px spacing gives each cell left plus right of 4:
        // 0/4, then 2/2, then 4/0.
        int[][] expected = {{0, 0, 0, 0}, {0, 3, 4, 4}, {2, 3, 2, 4}, {4, 3, 0, 4}, {0, 0, 4, 4},
                {2, 0, 2, 4}, {4, 0, 0, 4}, {0, 0, 4, 13}, {2, 0, 2, 13}};
        for (int i = 0; i < 9; i++) {
            Rect rect = new Rect();
            // getItemOffsets is called directly on each laid-out child with a new State, rather
            // than being read back from the layout.
            decoration.getItemOffsets(rect, list.getChildAt(i), list, new RecyclerView.State());
            assertEquals("item " + i, expected[i][0] + "," + expected[i][1] + "," + expected[i][2] + "," + expected[i][3],
                    rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
        }
    }
}
