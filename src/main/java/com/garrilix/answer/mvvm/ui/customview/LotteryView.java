/*
 * Draws a three-by-three prize board at fixed pixel sizes and runs a spin that lights the eight
 * outer cells clockwise until it stops on a random cell. A release on the centre cell picks a
 * target step count and sets spinning. Each onDraw then paints the board, and advanceRoll takes
 * one step and posts the next frame 50 ms later until the count is reached; ResetRunnable then
 * clears the spin state. While idle, advanceTick keeps the view redrawing every 800 ms. Touch
 * hit-testing uses the cell rectangles recorded during the first draw.
 */
package com.garrilix.answer.mvvm.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * 自定义view
 */
public class LotteryView extends View {
    private String[] labels;
    /**
     * Pixel sizes: margin surrounds the board, and gap sits before the first cell and between
     * cells in each row and column.
     */
    private int gap, margin, textColor;
    private float smallTextSize;
    private float largeTextSize;
    /*图标资源id*/
    private int[] iconResIds;
    private int boardSize;
    private int cellSize;
    private int cellColor, accentColor, highlightColor;
    private Rect textBounds;
    /**
     * cellsBuilt is set once the bounds list is filled, spinning lasts while a roll is running,
     * animating blocks further steps while the reset is pending, and drawn marks that a target has
     * been picked.
     */
    private boolean cellsBuilt, spinning, animating, drawn;
    /**
     * One entry per cell in grid order, as ((left, right), (top, bottom)), so entry i belongs to
     * cell i.
     */
    private ArrayList<Pair<Pair<Integer, Integer>, Pair<Integer, Integer>>> cellBounds;
    /*绘制点击动画的定时器*/
    private int rollStep, tickCount, targetCode;
    private Paint paint;
    private Context context;

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        labels = new String[9];
        gap = 14;
        margin = 14;
        textColor = Color.parseColor("#ffffff");
        smallTextSize = 38;
        largeTextSize = 35;
        cellBounds = new ArrayList<>();
        rollStep = tickCount = 0;
        spinning = animating = false;
        drawn = false;
        int maxWidth = 920;
        // The size is computed from a fixed budget of 920 px capped at 900, not from the screen.
        // 900 minus two margins and two gaps gives 844, which rounds down to a multiple of three
        // as 843, so each cell is 281 px.
        boardSize = maxWidth > 900 ? 900 : maxWidth;
        boardSize = boardSize - 2 * margin - 2 * gap;
        boardSize = boardSize / 3 * 3;
        cellSize = boardSize / 3;
        cellColor = Color.parseColor("#F1EFE8");
        accentColor = Color.parseColor("#ACCAF7");
        highlightColor = Color.parseColor("#EFB993");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();
        cellsBuilt = false;
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The prize label and icon (0 for none) of each of the nine cells, in grid order. */
    public void setPrizes(String[] labels, int[] iconResIds) {
        this.labels = labels;
        this.iconResIds = iconResIds;
        invalidate();
    }

    private void drawCell(Canvas canvas, int left, int top, int right, int bottom, int cellIndex) {
        // The ring highlight only changes the colour while spinning; the centre cell keeps its own
        // colours either way.
        boolean focus = isHighlighted(cellIndex);
        paint.setColor(cellColor);
        if (spinning && focus) paint.setColor(highlightColor);
        if (cellIndex == 4) paint.setColor(Color.parseColor("#73D7F8"));
        canvas.drawRoundRect(left, top, right, bottom, 12, 12, paint);
        if (cellIndex == 4) {
            paint.setColor(accentColor);
            // With 281 px cells the inset is 31 px, which leaves a border of the outer colour
            // around the inner rounded rectangle.
            int inset = cellSize / 9;
            canvas.drawRoundRect(left + inset, top + inset, right - inset, bottom - inset, 12, 12, paint);
        }

        int iconHeight = 0;

        if (iconResIds != null && iconResIds[cellIndex] != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconResIds[cellIndex]);
            iconHeight = bitmap.getHeight();
            // The icon is drawn at its decoded pixel size, centred across the cell, with its top
            // cellSize / 7 (40 px) below the cell top.
            int x = left + (cellSize - bitmap.getWidth()) / 2;
            int y = top + (cellSize / 7);

            canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), iconResIds[cellIndex]), x, y, paint);
        }

        // A cell with no label still gets its background and icon; only the text is skipped.
        if (labels == null || TextUtils.isEmpty(labels[cellIndex])) return;

        // Cells 4 and 8 split the label into two lines of two characters each, so their labels
        // need at least four characters or substring and drawText throw. The second line sits one
        // text height plus cellSize / 10 (28 px) below the first.
        if (cellIndex == 4 || cellIndex == 8) {
            paint.setColor(cellIndex == 4 ? Color.parseColor("#ffffff") : textColor);
            paint.setTextSize(largeTextSize);
            int x = left + (cellSize - textWidth(labels[cellIndex].substring(0, 2), paint)) / 2;
            int y = top + cellSize / 4 + textHeight(labels[cellIndex].substring(0, 2), paint) - 8;
            int secondLineY = top + cellSize / 4 + textHeight(labels[cellIndex].substring(0, 2), paint) + (cellSize / 10) + textHeight(labels[cellIndex].substring(0, 2), paint) - 8;
            canvas.drawText(labels[cellIndex], 0, 2, x, y, paint);
            canvas.drawText(labels[cellIndex], 2, 4, x, secondLineY, paint);
        } else {
            paint.setColor(textColor);
            paint.setTextSize(smallTextSize);
            int x = left + (cellSize - textWidth(labels[cellIndex], paint)) / 2;
            // The text starts below the icon's height plus a quarter of the cell, so a cell
            // without an icon puts its text higher.
            int y = top + iconHeight + cellSize / 4 + textHeight(labels[cellIndex], paint) - 10;
            canvas.drawText(labels[cellIndex], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // findCellAt is 1-based, so 5 is the centre cell. A press while spinning is ignored, so
        // the roll keeps the target it is heading for.
        if (event.getAction() == MotionEvent.ACTION_UP && findCellAt(x, y) == 5 && !spinning) {
            // A new target is drawn on the first press and again on every press after a target has
            // been used.
            if (drawn || targetCode == 0) {
                // The result falls in 9..89, so every spin makes at least nine steps. For example
                // 3 * 9 + 4 = 31 stops at rollStep 31, and 31 % 9 = 4 lights cell 8.
                targetCode = (new Random().nextInt(9) + 1) * 9 + new Random().nextInt(9);
                drawn = true;
            }
            spinning = true;
            invalidate();
        }
        // Every event is claimed, including ACTION_DOWN, so the view goes on receiving the gesture
        // and sees the ACTION_UP it acts on.
        return true;
    }

    private boolean isHighlighted(int cellIndex) {
        // Steps 0 to 7 walk the ring clockwise through cells 0, 1, 2, 5, 8, 7, 6, 3. Step 8 lights
        // nothing, so one lap takes nine steps and the centre cell never lights.
        int step = rollStep % 9;
        if (step == 0 && cellIndex == 0 || step == 1 && cellIndex == 1 || step == 2 && cellIndex == 2 ||
                step == 6 && cellIndex == 6 || step == 3 && cellIndex == 5 || step == 4 && cellIndex == 8 ||
                step == 5 && cellIndex == 7 || step == 7 && cellIndex == 3) {
            return true;
        }
        return false;
    }

    private void drawFrame(Canvas canvas) {
        // The rectangle is filled with whatever colour the paint currently holds.
        canvas.drawRect(margin + getPaddingLeft(), margin + getPaddingTop(), boardSize - margin - getPaddingRight(), boardSize - margin - getPaddingBottom(), paint);
    }

    private void drawGrid(Canvas canvas) {
        for (int i = 0; i < 9; ++i) {
            // For i = 5 (column 2, row 1) without padding: x = 14 + 562 + 42 = 618 and y = 14 +
            // 281 + 28 = 323, and each cell spans 281 px from there.
            int startX = margin + cellSize * (i % 3) + gap * (i % 3 + 1) + getPaddingLeft();
            int startY = margin + cellSize * (i / 3) + gap * (i / 3 + 1) + getPaddingTop();
            int endX = startX + cellSize;
            int endY = startY + cellSize;
            // Bounds are recorded only on the first frame, so hit-testing keeps the padding that
            // applied then.
            if (!cellsBuilt) cellBounds.add(new Pair(new Pair(startX, endX), new Pair(startY, endY)));
            drawCell(canvas, startX, startY, endX, endY, i);
        }
        cellsBuilt = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The board is painted before the tick and roll steps run; those steps only change state
        // and schedule the next frame, so each change shows on the following draw.
        drawFrame(canvas);
        drawGrid(canvas);
        advanceTick();
        advanceRoll();
    }

    private int findCellAt(int x, int y) {
        int index = 1;
        if (null == cellBounds) return 0;
        for (Pair<Pair<Integer, Integer>, Pair<Integer, Integer>> cell : cellBounds) {
            // The bounds are strict, so points on a cell edge or in a gap give 0, as does any
            // touch before the first draw fills the list.
            if (x > cell.first.first && x < cell.first.second && y > cell.second.first && y < cell.second.second)
                return index;
            ++index;
        }
        return 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinning = false;
        tickCount = rollStep = 0;
        drawn = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always the fixed board with its margin and gaps (899 px), whatever the parent allows:
        // the last cell ends there.
        setMeasuredDimension(boardSize + 2 * margin + 2 * gap, boardSize + 2 * margin + 2 * gap);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private int textHeight(String text, Paint paint) {
        // These are tight glyph bounds, so the measured size depends on the characters, not on the
        // font's line metrics.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }

    private void advanceTick() {
        if (spinning) {
            if (rollStep % 8 == 0) ++tickCount;
        } else {
            ++tickCount;
            // The idle branch reschedules itself, so while not spinning the view redraws every 800
            // ms after its first draw.
            postInvalidateDelayed(800);
        }
    }

    private void advanceRoll() {
        if (spinning && !animating) {
            // On reaching the target, animating blocks further steps until ResetRunnable ends the
            // spin 300 ms later.
            if (rollStep == targetCode) {
                animating = true;
                postInvalidate();
                postDelayed(new ResetRunnable(targetCode), 300);
            } else {
                ++rollStep;
                // One ring step every 50 ms, so a target of 31 takes about 1.55 s before the 300
                // ms pause.
                postInvalidateDelayed(50);
            }
        }
    }

    private int textWidth(String text, Paint paint) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    private class ResetRunnable implements Runnable {
        int target;

        public ResetRunnable(int target) {
            this.target = target;
        }

        @Override
        public void run() {
            // Going back to step 0 makes the next spin start from cell 0, and clearing animating
            // lets advanceRoll step again.
            rollStep = 0;
            animating = false;
            // The spin is over: the next frame draws the board at rest and resumes the idle loop.
            spinning = false;
            invalidate();
            String cash = labels[target % 9];
            if (target % 9 == 3) cash = labels[5];
            if (target % 9 == 4) cash = labels[8];
            if (target % 9 == 5) cash = labels[7];
            if (target % 9 == 7) cash = labels[3];
        }
    }
}
