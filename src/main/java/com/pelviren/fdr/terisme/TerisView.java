/*
 * A falling-block game on a 10×20 grid, held as a view. `logic()` is the game step; it is meant to
 * be called on every tick, and `onDraw` paints the well and the current piece. The `moveLeft`,
 * `moveRight` and `turn` methods change the piece only through `fits`. The `well`, `shape`,
 * `type`, `x`, `y`, `isOver` and `isMoveDown` fields are shared by all of them, and tests in the
 * same package read them directly. When a piece lands it is written into `well`, full rows are
 * cleared, and `enter` spawns the next piece, which may end the game.
 */
package com.pelviren.fdr.terisme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class TerisView extends View {
    static final int COLS = 10;
    static final int ROWS = 20;
    private static final int DROP_TICKS = 5; //自然下落一行的节拍数
    // I, O, T, S, Z, L, J as square grids, row by row
    private static final String[] SHAPES = {"0000111100000000", "1111", "010111000", "011110000",
            "110011000", "001111000", "100111000"};
    /**
     * Each entry is indexed by the same piece type as `SHAPES`.
     */
    private static final int[] COLORS = {Color.CYAN, Color.YELLOW, Color.MAGENTA, Color.GREEN,
            Color.RED, 0xFFFF8800, 0xFF4080FF};
    int[][] well = new int[ROWS][COLS]; //0为空, 否则为颜色序号+1
    boolean[][] shape;
    int type, x, y;
    boolean isOver;
    public boolean isMoveDown;
    private int ticks;
    private final Random random = new Random();
    private final Paint paint = new Paint();

    public TerisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // A piece is always in play, so `shape` is never null when `onDraw` or `logic` runs.
        enter(random.nextInt(SHAPES.length));
    }

    //新方块从顶部中间进入, 与已固定的方块重叠则游戏结束
    void enter(int type) {
        String s = SHAPES[type];
        // Side length of the square grid: 16 characters give 4, 9 give 3, and 4 give 2.
        int n = (int) Math.sqrt(s.length());
        this.type = type;
        shape = new boolean[n][n];
        for (int i = 0; i < s.length(); i++) {
            shape[i / n][i % n] = s.charAt(i) == '1';
        }
        // Centers the piece: n=3 gives x=3, n=4 gives x=3, n=2 gives x=4.
        x = (COLS - n) / 2;
        y = 0;
        if (!fits(shape, x, y)) {
            toOver();
        }
    }

    /**
     * Only filled cells are checked, so empty grid columns may hang outside the walls and `x` can
     * go negative. No `r < 0` test is made, because `y` starts at 0 and only grows.
     */
    private boolean fits(boolean[][] s, int nx, int ny) {
        for (int i = 0; i < s.length; i++) {
            for (int j = 0; j < s.length; j++) {
                int c = nx + j, r = ny + i;
                if (s[i][j] && (c < 0 || c >= COLS || r >= ROWS || well[r][c] != 0)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void logic() {
        // During a fast drop, every call moves the piece down. Otherwise only every fifth call
        // does, because `ticks` counts up only while `isMoveDown` is false.
        if (isOver || !isMoveDown && ++ticks < DROP_TICKS) {
            return;
        }
        ticks = 0;
        if (fits(shape, x, y + 1)) {
            y++;
            return;
        }
        for (int i = 0; i < shape.length; i++) {
            for (int j = 0; j < shape.length; j++) {
                if (shape[i][j]) {
                    well[y + i][x + j] = type + 1;
                }
            }
        }
        // Rows are scanned top down. After a clear, row r holds the former row r-1, which was
        // already found not full, so no row needs a second check.
        for (int r = 0; r < ROWS; r++) {
            boolean full = true;
            for (int c : well[r]) {
                full &= c != 0;
            }
            if (full) { //消去满行, 上面的行下移
                // Shifts the row references 0..r-1 down by one. Row 0 then gets a fresh array;
                // without it, rows 0 and 1 would share one array.
                System.arraycopy(well, 0, well, 1, r);
                well[0] = new int[COLS];
            }
        }
        // The next piece falls at the normal pace.
        isMoveDown = false;
        enter(random.nextInt(SHAPES.length));
    }

    public void moveLeft() {
        move(shape, x - 1);
    }

    public void moveRight() {
        move(shape, x + 1);
    }

    //顺时针旋转90度
    public void turn() {
        int n = shape.length;
        boolean[][] t = new boolean[n][n];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                // Clockwise: the T rows 010/111/000 become 010/011/010.
                t[j][n - 1 - i] = shape[i][j];
            }
        }
        move(t, x);
    }

    private void move(boolean[][] s, int nx) {
        // A refused move or turn leaves both `shape` and `x` unchanged, and a turn keeps the old
        // array.
        if (!isOver && fits(s, nx, y)) {
            shape = s;
            x = nx;
        }
    }

    public void toOver() {
        isOver = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells stay square: the side is the smaller of the two fits.
        int size = Math.min(getWidth() / COLS, getHeight() / ROWS);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, size * COLS, size * ROWS, paint);
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLS; c++) {
                if (well[r][c] != 0) {
                    drawCell(canvas, c, r, well[r][c] - 1, size);
                }
            }
        }
        for (int i = 0; i < shape.length; i++) {
            for (int j = 0; j < shape.length; j++) {
                if (shape[i][j]) {
                    drawCell(canvas, x + j, y + i, type, size);
                }
            }
        }
        if (isOver) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(size * 1.5f);
            canvas.drawText("Game Over", size * COLS / 2f, size * ROWS / 2f, paint);
        }
    }

    private void drawCell(Canvas canvas, int c, int r, int color, int size) {
        paint.setColor(COLORS[color]);
        // Each cell is one pixel short on the right and bottom, which leaves a grid line of the
        // background between cells.
        canvas.drawRect(c * size, r * size, (c + 1) * size - 1, (r + 1) * size - 1, paint);
    }
}
