package dev.sellelix.client;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.sellelix.PaintData;
import dev.sellelix.PaintTrimMod;
import dev.sellelix.net.SubmitPaintPayload;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.UUID;
import java.util.function.IntConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1661;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_572;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_898;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

/**
 * Paint bench for armor. The piece's model quads are rebuilt as paintable faces,
 * texels are painted directly on the model, rgb sliders pick the color, one slider sets
 * the brush size, and the model can be orbited.
 */
public class PaintScreen extends class_437 {

    /**
     * Paint texture size in texels; every pixels/base/original array is W * H = 2048 entries,
     * row-major (index y * W + x).
     */
    private static final int W = PaintData.W;
    private static final int H = PaintData.H;

    private static final int[] PALETTE = {
        0xF9FFFE, 0xF9801D, 0xC74EBD, 0x3AB3DA,
        0xFED83D, 0x80C71F, 0xF38BAA, 0x474F52,
        0x9D9D97, 0x169C9C, 0x8932B8, 0x3C44AA,
        0x835432, 0x5E7C16, 0xB02E26, 0x1D1D21
    };

    private final UUID id;
    private final int[] original;
    /** What the player paints into. */
    private final int[] pixels;
    /** The armor sprite under the paint; fully transparent texels are holes. */
    private final int[] base;

    /** One model quad in atlas texel units: origin plus a du/dv step per texel. */
    private static final class Face {
        final float[] o = new float[3];
        final float[] du = new float[3];
        final float[] dv = new float[3];
        /** Projected for the current frame. */
        final float[] po = new float[3];
        final float[] pdu = new float[3];
        final float[] pdv = new float[3];
        int ubase, vbase, nu, nv;
        float shade = 1f;
    }

    private final List<Face> faces = new ArrayList<>();

    /** Full-texture snapshots, newest first, capped at 40. */
    private final Deque<int[]> undo = new ArrayDeque<>();

    // largest model dimension; the viewport scale fits to it
    private float extent = 1f;

    private int cr = 0xB0, cg = 0x2E, cb = 0x26;
    private int brush = 2; // 1..8, round
    private boolean eraser, painting, rotating, finished;
    private double lastX, lastY;

    // isometric-ish default: turned slightly, looking slightly down
    private float yaw = 0.45f;
    private float pitch = 0.20f;
    private float zoom = 1f;
    private float scale = 100f;

    // exact viewport rect, shared by layout, input and the eye dropper
    private int vx1, vy1, vx2, vy2;
    private Channel sliderR, sliderG, sliderB;

    /** Stand preview, toggleable so the painting area can use the whole window. */
    private static boolean showStand = true;
    private static boolean previewSkin = false;
    private class_4185 modeBtn;
    private boolean picker, standDrag;
    private float standYaw = 180f;
    private float standZoom = 1f;

    private int sx1, sy1, sx2, sy2;
    private class_1531 stand;
    private final class_1799 previewStack;
    private final class_1304 armorSlot;
    private class_4185 eraserBtn, pickerBtn;
    private final class_4185[] dirButtons = new class_4185[4];
    private static final float[] DIR_YAW = {180f, 270f, 0f, 90f};
    private static final String[] DIR_KEY = {"front", "left", "back", "right"};

    public PaintScreen(UUID id, class_1799 stack) {
        super(class_2561.method_43471("screen.sellelix.title"));
        this.id = id;
        PaintData existing = stack.method_57824(PaintTrimMod.PAINT_DATA);
        this.original = existing != null ? existing.pixels.clone() : new int[W * H];
        this.pixels = original.clone();

        // The armor slot decides which body parts the piece covers
        class_1304 slot = stack.method_7909() instanceof class_1738 a
            ? a.method_7685() : class_1304.field_6174;
        // Leggings use the inner armor layer
        boolean inner = slot == class_1304.field_6172;
        this.armorSlot = slot;
        this.previewStack = stack.method_7972();

        // Helmets: clear the top-right 32x16 block of the atlas
        if (slot == class_1304.field_6169) {
            for (int y = 0; y < 16; y++) for (int x = 32; x < W; x++) {
                original[y * W + x] = 0;
                pixels[y * W + x] = 0;
            }
        }

        // The armor sprite the paint sits on
        this.base = ArmorBase.compose(stack, inner);
        // Fully transparent pixels are holes in the sprite, not paint surface; stop paint
        // from claiming them
        for (int i = 0; i < base.length; i++) {
            if ((base[i] >>> 24) == 0) { original[i] = 0; pixels[i] = 0; }
        }

        buildFaces(slot, inner);
    }

    private void buildFaces(class_1304 slot, boolean inner) {
        class_310 mc = class_310.method_1551();
        class_572<class_1309> model = new class_572<>(mc.method_31974()
            .method_32072(inner ? class_5602.field_27579 : class_5602.field_27580));
        // Show only the parts the slot covers
        model.field_3448 = false;
        model.method_2805(false);
        switch (slot) {
            case field_6169 -> model.field_3398.field_3665 = true;
            case field_6174 -> { model.field_3391.field_3665 = true; model.field_3401.field_3665 = true; model.field_27433.field_3665 = true; }
            case field_6172 -> { model.field_3391.field_3665 = true; model.field_3392.field_3665 = true; model.field_3397.field_3665 = true; }
            default -> { model.field_3392.field_3665 = true; model.field_3397.field_3665 = true; }
        }

        ModelCapture cap = new ModelCapture();
        model.method_2828(new class_4587(), cap, 0, class_4608.field_21444, -1);

        // Bounding box of the captured vertices; faces are centered on it
        float[] mn = {1e9f, 1e9f, 1e9f}, mx = {-1e9f, -1e9f, -1e9f};
        for (float[] v : cap.verts) for (int i = 0; i < 3; i++) {
            mn[i] = Math.min(mn[i], v[i]);
            mx[i] = Math.max(mx[i], v[i]);
        }
        float[] c = {(mn[0] + mx[0]) / 2f, (mn[1] + mx[1]) / 2f, (mn[2] + mx[2]) / 2f};
        // Fit to the biggest axis
        this.extent = Math.max(0.01f, Math.max(mx[0] - mn[0], Math.max(mx[1] - mn[1], mx[2] - mn[2])));

        // Quads come in groups of four vertices; a trailing group of fewer than four is ignored by
        // the i + 3 bound.
        for (int i = 0; i + 3 < cap.verts.size(); i += 4) {
            // four consecutive vertices per quad
            float[] a = cap.verts.get(i), b = cap.verts.get(i + 1), d = cap.verts.get(i + 3);

            // Derive the texel basis from the atlas coordinates of three corners
            float u0 = a[3] * W, v0 = a[4] * H;
            float au = b[3] * W - u0, av = b[4] * H - v0;
            float bu = d[3] * W - u0, bv = d[4] * H - v0;
            float det = au * bv - av * bu;
            // A near-zero determinant means the quad's UVs are collinear, so no texel basis
            // exists; such quads are dropped rather than divided by.
            if (Math.abs(det) < 1e-4f) continue;

            float umin = 1e9f, umax = -1e9f, vmin = 1e9f, vmax = -1e9f;
            for (int k = 0; k < 4; k++) {
                float[] q = cap.verts.get(i + k);
                umin = Math.min(umin, q[3] * W); umax = Math.max(umax, q[3] * W);
                vmin = Math.min(vmin, q[4] * H); vmax = Math.max(vmax, q[4] * H);
            }

            Face f = new Face();
            f.ubase = Math.round(umin);
            f.vbase = Math.round(vmin);
            // Rounding both ends gives whole texel counts; for a quad spanning u 8.0..16.0 this is
            // ubase 8, nu 8.
            f.nu = Math.round(umax) - f.ubase;
            f.nv = Math.round(vmax) - f.vbase;
            // Zero-width or zero-height UV ranges would give a face with no texels, so they are
            // skipped.
            if (f.nu <= 0 || f.nv <= 0) continue;

            for (int k = 0; k < 3; k++) {
                float pa = b[k] - a[k], pb = d[k] - a[k];
                // Inverts the 2x2 UV matrix [au bu; av bv] to get the model-space step per texel
                // along u and v, so one texel of u maps to f.du in space.
                f.du[k] = bv / det * pa + (-av / det) * pb;
                f.dv[k] = (-bu / det) * pa + au / det * pb;
                // origin at atlas pixel (ubase, vbase), moved into centered model space
                f.o[k] = a[k] - c[k] + (f.ubase - u0) * f.du[k] + (f.vbase - v0) * f.dv[k];
            }
            faces.add(f);
        }
    }

    /** yaw around y, pitch around x, then scaled and centered in the viewport. */
    private void project() {
        float cy = (float) Math.cos(yaw), sy = (float) Math.sin(yaw);
        float cp = (float) Math.cos(pitch), sp = (float) Math.sin(pitch);
        float s = scale * zoom;
        float centerX = (vx1 + vx2) / 2f, centerY = (vy1 + vy2) / 2f;
        for (Face f : faces) {
            rot(f.o, f.po, cy, sy, cp, sp, s);
            f.po[0] += centerX; f.po[1] += centerY;
            rot(f.du, f.pdu, cy, sy, cp, sp, s);
            rot(f.dv, f.pdv, cy, sy, cp, sp, s);

            // flat light from a fixed direction so faces read as facets
            float nx = f.pdu[1] * f.pdv[2] - f.pdu[2] * f.pdv[1];
            float ny = f.pdu[2] * f.pdv[0] - f.pdu[0] * f.pdv[2];
            float nz = f.pdu[0] * f.pdv[1] - f.pdu[1] * f.pdv[0];
            float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
            if (len < 1e-6f) { f.shade = 1f; continue; } // degenerate face: show it flat
            float dot = (-0.3f * nx - 0.4f * ny - 0.87f * nz) / len;
            f.shade = 0.55f + 0.45f * Math.abs(dot);
        }
    }

    private static void rot(float[] v, float[] out, float cy, float sy, float cp, float sp, float s) {
        float x1 = v[0] * cy + v[2] * sy;
        float z1 = -v[0] * sy + v[2] * cy;
        float y2 = v[1] * cp - z1 * sp;
        float z2 = v[1] * sp + z1 * cp;
        out[0] = x1 * s; out[1] = y2 * s; out[2] = z2 * s;
    }

    /** Nearest texel under the cursor, or null. Overlapping faces resolve to the one
     *  nearest by depth, and texels transparent in the armor sprite are skipped. */
    private int[] pick(double mx, double my) {
        float bestZ = Float.MAX_VALUE;
        int[] best = null;
        for (Face f : faces) {
            float dx = (float) mx - f.po[0], dy = (float) my - f.po[1];
            // Screen-space determinant of the projected texel axes; faces seen edge-on fall below
            // 1e-3 and cannot be hit.
            float det = f.pdu[0] * f.pdv[1] - f.pdu[1] * f.pdv[0];
            if (Math.abs(det) < 1e-3f) continue;
            // Solves dx, dy = a * pdu + b * pdv for the texel coordinates (a, b) of the cursor on
            // this face.
            float a = (dx * f.pdv[1] - dy * f.pdv[0]) / det;
            float b = (f.pdu[0] * dy - f.pdu[1] * dx) / det;
            // a and b must lie inside the face's texel grid; the upper bounds are exclusive so a
            // == nu lands outside.
            if (a < 0 || b < 0 || a >= f.nu || b >= f.nv) continue;
            float z = f.po[2] + a * f.pdu[2] + b * f.pdv[2];
            // The (int) cast truncates, and a and b are already non-negative here, so this is a
            // floor to the texel index.
            int tx = f.ubase + (int) a, ty = f.vbase + (int) b;
            if (tx < 0 || ty < 0 || tx >= W || ty >= H) continue;
            if ((base[ty * W + tx] >>> 24) == 0) continue;
            // Smallest projected z wins; drawModel flips depth as 1000 - z, so the smallest z here
            // is the one drawn in front.
            if (z < bestZ) { bestZ = z; best = new int[]{tx, ty}; }
        }
        return best;
    }

    private boolean inBrush(int dx, int dy) {
        // The 0.001 slack keeps boundary texels in: brush 2 gives radius 1.0, so the four direct
        // neighbors at distance exactly 1 are included.
        return Math.hypot(dx, dy) <= brush / 2.0 + 0.001;
    }

    private int currentRgb() {
        return (cr << 16) | (cg << 8) | cb;
    }

    private void paintAt(int tx, int ty) {
        // Scan box one texel larger than the radius so inBrush alone decides the round shape;
        // brush 8 scans -5..5.
        int r = brush / 2 + 1;
        // Erasing writes 0 (alpha 0), which the renderer and eyedropper read as no paint, so the
        // armor sprite shows through.
        int value = eraser ? 0 : 0xFF000000 | currentRgb();
        for (int dy = -r; dy <= r; dy++) {
            for (int dx = -r; dx <= r; dx++) {
                if (!inBrush(dx, dy)) continue;
                int x = tx + dx, y = ty + dy;
                if (x < 0 || y < 0 || x >= W || y >= H) continue;
                // Sprite holes never receive paint, matching the clearing done in the constructor.
                if ((base[y * W + x] >>> 24) == 0) continue;
                pixels[y * W + x] = value;
            }
        }
    }

    private void paintAtMouse(double mx, double my) {
        int[] t = pick(mx, my);
        if (t != null) paintAt(t[0], t[1]);
    }

    /** Sub-stamp along the stroke so no fast drag leaves unpainted gaps. */
    private void strokeTo(double x, double y) {
        double dx = x - lastX, dy = y - lastY;
        // One stamp per 2 screen pixels of cursor travel; a 10-pixel move gives 5 stamps, and a
        // zero move still stamps once.
        int steps = Math.max(1, (int) (Math.hypot(dx, dy) / 2.0));
        for (int i = 1; i <= steps; i++) {
            // Starts at i = 1 because the previous end point was already stamped on press or on
            // the last drag.
            paintAtMouse(lastX + dx * i / steps, lastY + dy * i / steps);
        }
        lastX = x;
        lastY = y;
    }

    private void pushUndo() {
        // Snapshot before the change; the deque is trimmed from the oldest end so it holds at most
        // 40 entries.
        undo.push(pixels.clone());
        while (undo.size() > 40) undo.removeLast();
    }

    private void undoStep() {
        if (!undo.isEmpty()) System.arraycopy(undo.pop(), 0, pixels, 0, pixels.length);
    }

    /** Copy of the current paint. */
    int[] currentPixels() {
        return pixels.clone();
    }

    /** Loads a pattern as an undoable step; holes stay transparent. */
    void applyPattern(int[] px) {
        pushUndo();
        for (int i = 0; i < pixels.length && i < px.length; i++) {
            // Index stops at the shorter array, so a short pattern leaves the rest of the paint
            // untouched.
            pixels[i] = base[i] >>> 24 != 0 ? px[i] : 0;
        }
    }

    private void submit(int[] px, boolean cancel) {
        // Cloned so later edits to the live array do not change the payload.
        ClientPlayNetworking.send(new SubmitPaintPayload(id, new PaintData(px.clone()), cancel));
    }

    @Override
    public void method_25419() {
        // Closing without saving submits a cancel. Save sets `finished` first, so its
        // close sends nothing more.
        if (!finished) {
            finished = true;
            // A cancel carries an all-transparent texture; the cancel flag tells the receiver to
            // discard it.
            submit(new int[W * H], true);
        }
        super.method_25419();
    }

    /** Drives one 0..255 channel. */
    private final class Channel extends class_357 {
        private final String label;
        private final IntConsumer setter;

        Channel(int x, int y, int w, String label, int init, IntConsumer setter) {
            super(x, y, w, 16, class_2561.method_43470(label + ": " + init), init / 255.0);
            this.label = label;
            this.setter = setter;
        }

        void set(int v) {
            // Updates the slider position directly without calling applyValue, so setting a
            // color from the palette or eyedropper does not feed back through the setter.
            this.field_22753 = v / 255.0;
            method_25355(class_2561.method_43470(label + ": " + v));
        }

        @Override
        protected void method_25346() {
            // The label can still be null here because the super constructor may refresh the
            // message before this class's fields are assigned.
            method_25355(class_2561.method_43470((label == null ? "" : label) + ": "
                + (int) Math.round(field_22753 * 255)));
        }

        @Override
        protected void method_25344() {
            setter.accept((int) Math.round(field_22753 * 255));
        }
    }

    private final class BrushSlider extends class_357 {
        BrushSlider(int x, int y, int w) {
            // Maps brush 1..8 to slider 0..1 in steps of 1/7; brush 2 starts at about 0.143.
            super(x, y, w, 16, class_2561.method_43469("screen.sellelix.brush", brush), (brush - 1) / 7.0);
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43469("screen.sellelix.brush", 1 + (int) Math.round(field_22753 * 7)));
        }

        @Override
        protected void method_25344() {
            // Inverse mapping: value 0 gives brush 1, value 1 gives brush 8.
            brush = 1 + (int) Math.round(field_22753 * 7);
        }
    }

    private class_2561 eraserText() {
        return class_2561.method_43471(eraser ? "screen.sellelix.eraser_on" : "screen.sellelix.eraser_off");
    }

    @Override
    protected void method_25426() {
        int x = 10, w = 150;
        // init runs again on every resize and re-init; stale buttons from a hidden stand
        // must not be relabeled.
        Arrays.fill(dirButtons, null);

        // Viewport sits between the control column and the stand panel
        vx1 = 170;
        vy1 = 32;
        vy2 = field_22790 - 10;
        // Stand panel width is a quarter of the screen, clamped to 130..170.
        int sw = Math.max(130, Math.min(170, field_22789 / 4));
        if (showStand) {
            sx2 = field_22789 - 10;
            sx1 = sx2 - sw;
            sy1 = 10;
            sy2 = field_22790 - 10 - 70;
            vx2 = sx1 - 6;
        } else {
            // Hidden: give the player the whole right side to paint on
            vx2 = field_22789 - 10;
            sx1 = sx2 = sy1 = sy2 = 0;
        }
        method_37063(class_4185.method_46430(
                standToggleText(), b -> { showStand = !showStand; method_41843(); })
            .method_46434(vx1, 8, Math.max(60, Math.min(150, vx2 - vx1)), 20).method_46431());
        // Fits the model to 62% of the viewport's shorter side; extent is at least 0.01, so this
        // never divides by zero.
        scale = 0.62f * Math.min(vx2 - vx1, vy2 - vy1) / extent;

        sliderR = method_37063(new Channel(x, 82, w, "R", cr, v -> cr = v));
        sliderG = method_37063(new Channel(x, 100, w, "G", cg, v -> cg = v));
        sliderB = method_37063(new Channel(x, 118, w, "B", cb, v -> cb = v));
        method_37063(new BrushSlider(x, 140, w));

        eraserBtn = method_37063(class_4185
            .method_46430(toolText("eraser", eraser), b -> { eraser = !eraser; if (eraser) picker = false; refreshTools(); })
            .method_46434(x, 162, 73, 20).method_46431());
        pickerBtn = method_37063(class_4185
            .method_46430(toolText("picker", picker), b -> { picker = !picker; if (picker) eraser = false; refreshTools(); })
            .method_46434(x + 77, 162, 73, 20).method_46431());

        method_37063(class_4185
            .method_46430(class_2561.method_43471("screen.sellelix.undo"), b -> undoStep())
            .method_46434(x, 186, 73, 20).method_46431());
        method_37063(class_4185
            .method_46430(class_2561.method_43471("screen.sellelix.clear"), b -> { pushUndo(); Arrays.fill(pixels, 0); })
            .method_46434(x + 77, 186, 73, 20).method_46431());

        method_37063(class_4185
            .method_46430(class_2561.method_43471("screen.sellelix.library"),
                b -> field_22787.method_1507(new LibraryScreen(this)))
            .method_46434(x, 210, w, 20).method_46431());

        // Save and Cancel at the bottom of the control column
        int by = Math.max(236, field_22790 - 26);
        method_37063(class_4185
            .method_46430(class_2561.method_43471("screen.sellelix.save"), b -> {
                // Submits before setting finished; close then sees finished and sends no
                // cancel.
                submit(pixels, false);
                finished = true;
                method_25419();
            })
            .method_46434(x, by, 73, 20).method_46431());
        method_37063(class_4185
            .method_46430(class_2561.method_43471("screen.sellelix.cancel"), b -> method_25419())
            .method_46434(x + 77, by, 73, 20).method_46431());

        if (showStand) {
            // Facing buttons: a 2x2 block under the stand, then the mode flip below it
            int bw = (sx2 - sx1) / 2;
            // Three 22-pixel button rows in the 70 pixels reserved below the stand panel.
            int by1 = field_22790 - 10 - 66, by2 = field_22790 - 10 - 44, by3 = field_22790 - 10 - 22;
            int[][] pos = {{sx1, by1}, {sx1, by2}, {sx1 + bw, by1}, {sx1 + bw, by2}};
            for (int i = 0; i < 4; i++) {
                int k = i;
                dirButtons[i] = method_37063(class_4185
                    .method_46430(dirText(i), b -> standYaw = DIR_YAW[k])
                    .method_46434(pos[i][0], pos[i][1], bw, 20).method_46431());
            }
            modeBtn = method_37063(class_4185
                .method_46430(modeText(), b -> { previewSkin = !previewSkin; b.method_25355(modeText()); })
                .method_46434(sx1, by3, sx2 - sx1, 20).method_46431());
        }
    }

    private class_2561 modeText() {
        return class_2561.method_43471(previewSkin ? "screen.sellelix.mode_skin" : "screen.sellelix.mode_stand");
    }

    private class_2561 standToggleText() {
        return class_2561.method_43471(showStand ? "screen.sellelix.stand_on" : "screen.sellelix.stand_off");
    }

    private class_2561 toolText(String key, boolean active) {
        return class_2561.method_43471("screen.sellelix." + key)
            .method_27692(active ? class_124.field_1054 : class_124.field_1068);
    }

    /** Keep the two tool buttons honest about which tool is live. */
    private void refreshTools() {
        if (eraserBtn != null) eraserBtn.method_25355(toolText("eraser", eraser));
        if (pickerBtn != null) pickerBtn.method_25355(toolText("picker", picker));
    }

    private int dirIndex() {
        // Maps yaw to a quarter-turn index relative to 180: 180 is 0 (front), 270 is 1 (left), 0
        // is 2 (back), 90 is 3 (right); the double modulo keeps negative yaws in 0..3.
        int q = Math.round((standYaw - 180f) / 90f);
        return ((q % 4) + 4) % 4;
    }

    /** Direction label, highlighted when it is the current facing. */
    private class_2561 dirText(int i) {
        return class_2561.method_43471("screen.sellelix.dir_" + DIR_KEY[i])
            .method_27692(i == dirIndex() ? class_124.field_1054 : class_124.field_1068);
    }

    /** Eyedropper: takes the paint if there is any, otherwise the armor color. */
    private void pickColorAt(double mx, double my) {
        int[] t = pick(mx, my);
        if (t == null) return;
        int idx = t[1] * W + t[0];
        // An alpha of 0 in the paint means unpainted, so the sprite's color is taken instead.
        int c = pixels[idx] >>> 24 != 0 ? pixels[idx] : base[idx];
        setColor(c & 0xFFFFFF);
    }

    /** The picker highlights a single texel, otherwise the brush footprint. */
    private boolean inHover(int dx, int dy) {
        return picker ? (dx == 0 && dy == 0) : inBrush(dx, dy);
    }

    private boolean inStand(double mx, double my) {
        return showStand && mx >= sx1 && mx < sx2 && my >= sy1 && my < sy2;
    }

    /** Builds the preview stand on first use; stays null while there is no client world. */
    private void ensureStand() {
        if (stand != null) return;
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;
        // Created with a client world because the entity constructor needs one; without a world
        // the stand panel stays empty.
        stand = new class_1531(world, 0, 0, 0);
        try {
            class_2487 nbt = new class_2487();
            stand.method_5647(nbt);
            nbt.method_10556("NoBasePlate", true);
            nbt.method_10556("ShowArms", true);
            stand.method_5651(nbt);
        } catch (Exception ignored) {
            // defaults render fine, just with a visible base plate
        }
        // Shares previewStack, so the paint set on that stack in drawStand shows on the stand too.
        stand.method_5673(armorSlot, previewStack);
    }

    private void drawStand(class_332 ctx) {
        ctx.method_25294(sx1, sy1, sx2, sy2, 0xFF262626);
        ctx.method_49601(sx1, sy1, sx2 - sx1, sy2 - sy1, 0xFF555555);
        int cx = (sx1 + sx2) / 2;
        ctx.method_27534(field_22793, class_2561.method_43471(previewSkin
            ? "screen.sellelix.skin_view" : "screen.sellelix.stand_view"), cx, sy1 + 4, 0xFFFFFF);
        ctx.method_27534(field_22793, class_2561.method_43469("screen.sellelix.facing",
            class_2561.method_43471("screen.sellelix.dir_" + DIR_KEY[dirIndex()])), cx, sy1 + 16, 0xFFD966);
        // Highlight the current facing on the four direction buttons
        for (int i = 0; i < 4; i++) {
            if (dirButtons[i] != null) dirButtons[i].method_25355(dirText(i));
        }

        // live paint straight onto the preview item
        previewStack.method_57379(PaintTrimMod.PAINT_DATA, new PaintData(pixels.clone()));

        class_310 mc = class_310.method_1551();
        if (previewSkin && mc.field_1724 != null) {
            // Dress the local player in the preview piece only: stash the armor and both
            // hands, draw, then put everything back.
            class_746 p = mc.field_1724;
            class_1661 inv = p.method_31548();
            class_1799[] armor = new class_1799[4];
            for (int i = 0; i < 4; i++) {
                armor[i] = inv.field_7548.get(i);
                inv.field_7548.set(i, class_1799.field_8037);
            }
            int sel = inv.field_7545;
            class_1799 held = inv.field_7547.get(sel);
            class_1799 off = inv.field_7544.get(0);
            // Hands are emptied so held items do not cover the armor in the preview.
            inv.field_7547.set(sel, class_1799.field_8037);
            inv.field_7544.set(0, class_1799.field_8037);
            inv.field_7548.set(armorSlot.method_5927(), previewStack);
            // Fixed facing and a level head for the preview
            float bY = p.field_6283, pbY = p.field_6220, hY = p.field_6241, phY = p.field_6259;
            float pt = p.method_36455(), ppt = p.field_6004;
            // The finally block restores the inventory and rotation even if rendering throws, so
            // the real player is never left in the preview state.
            try {
                // Body, previous body, head and previous head yaw are all set so interpolation at
                // partial tick 1 gives exactly standYaw.
                p.field_6283 = p.field_6220 = p.field_6241 = p.field_6259 = standYaw;
                p.method_36457(0f);
                p.field_6004 = 0f;
                renderEntity(ctx, p, cx);
            } finally {
                p.field_6283 = bY; p.field_6220 = pbY; p.field_6241 = hY; p.field_6259 = phY;
                p.method_36457(pt); p.field_6004 = ppt;
                for (int i = 0; i < 4; i++) inv.field_7548.set(i, armor[i]);
                inv.field_7547.set(sel, held);
                inv.field_7544.set(0, off);
            }
            return;
        }

        ensureStand();
        if (stand == null) return;
        // Absolute facing for both body and head
        stand.field_6283 = standYaw;
        stand.field_6220 = standYaw;
        stand.field_6241 = standYaw;
        stand.field_6259 = standYaw;
        stand.method_36456(standYaw);
        stand.field_5982 = standYaw;
        renderEntity(ctx, stand, cx);
    }

    /** Draws an entity into the stand panel, clipped to it, then clears depth. */
    private void renderEntity(class_332 ctx, class_1309 e, int cx) {
        ctx.method_51452();
        ctx.method_44379(sx1 + 1, sy1 + 1, sx2 - 1, sy2 - 1);
        class_4587 ms = ctx.method_51448();
        // Scale to the panel height
        float size = (sy2 - sy1) / 2.4f * standZoom;
        ms.method_22903();
        ms.method_46416(cx, (sy1 + sy2) / 2f + 10, 150);
        // Negative z scale together with the Z rotation below turns the entity upright and facing
        // the viewer in GUI space.
        ms.method_22905(size, size, -size);
        ms.method_46416(0, e.method_17682() / 2f, 0);
        ms.method_22907(new Quaternionf().rotateZ((float) Math.PI));
        class_308.method_24211();
        class_898 d = class_310.method_1551().method_1561();
        // Shadows are turned off for the GUI draw and turned back on after, so world rendering
        // keeps them.
        d.method_3948(false);
        d.method_3954(e, 0, 0, 0, 0f, 1f, ms, ctx.method_51450(), 0xF000F0);
        ctx.method_51452();
        d.method_3948(true);
        ms.method_22909();
        ctx.method_44380();
        // Depth is cleared so the entity does not hide widgets drawn later.
        RenderSystem.clear(GL11.GL_DEPTH_BUFFER_BIT, class_310.field_1703);
    }

    private void setColor(int rgb) {
        cr = (rgb >> 16) & 0xFF;
        cg = (rgb >> 8) & 0xFF;
        cb = rgb & 0xFF;
        sliderR.set(cr);
        sliderG.set(cg);
        sliderB.set(cb);
    }

    private boolean inViewport(double mx, double my) {
        return mx >= vx1 && mx < vx2 && my >= vy1 && my < vy2;
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game running while this screen is open.
        return false;
    }

    @Override
    public void method_25420(class_332 ctx, int mx, int my, float delta) {
        // Solid dark background instead of the default one
        ctx.method_25294(0, 0, field_22789, field_22790, 0xFF1B1B1B);
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        super.method_25394(ctx, mx, my, delta);
        ctx.method_27535(field_22793, field_22785, 10, 10, 0xFFFFFF);

        // palette swatches under the title
        for (int i = 0; i < PALETTE.length; i++) {
            int sx = 10 + (i % 8) * 18, sy = 24 + (i / 8) * 18;
            ctx.method_25294(sx, sy, sx + 16, sy + 16, 0xFF000000 | PALETTE[i]);
            if (PALETTE[i] == currentRgb()) {
                ctx.method_49601(sx - 1, sy - 1, 18, 18, 0xFFFFFFFF);
            }
        }

        // current-color preview box under the swatches
        ctx.method_25294(10, 64, 160, 78, 0xFF000000 | currentRgb());

        ctx.method_25294(vx1, vy1, vx2, vy2, 0xFF262626);
        ctx.method_49601(vx1, vy1, vx2 - vx1, vy2 - vy1, 0xFF555555);
        // Projection depends on yaw, pitch, zoom and the viewport, so it is recomputed before both
        // hover picking and drawing.
        project(); // every frame
        // No hover highlight while orbiting, so the highlight does not flicker across the model.
        int[] hover = rotating || !inViewport(mx, my) ? null : pick(mx, my);
        drawModel(ctx, hover);
        if (showStand) drawStand(ctx);
    }

    private static int mix(int a, int b, float t) {
        int r = (int) (((a >> 16) & 0xFF) * (1 - t) + ((b >> 16) & 0xFF) * t);
        int g = (int) (((a >> 8) & 0xFF) * (1 - t) + ((b >> 8) & 0xFF) * t);
        int bl = (int) ((a & 0xFF) * (1 - t) + (b & 0xFF) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | bl;
    }

    private static int shade(int c, float s) {
        int r = Math.min(255, (int) (((c >> 16) & 0xFF) * s));
        int g = Math.min(255, (int) (((c >> 8) & 0xFF) * s));
        int b = Math.min(255, (int) ((c & 0xFF) * s));
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /** Every visible texel becomes its own quad at its model position.
     *  Hover mixes toward the brush color so you see both placement and size. */
    private void drawModel(class_332 ctx, int[] hover) {
        // Eraser and picker both show a white highlight, since neither applies the current color.
        boolean erasing = eraser || picker;
        int hoverColor = erasing ? 0xFFFFFFFF : 0xFF000000 | currentRgb();

        ctx.method_51452();
        ctx.method_44379(vx1 + 1, vy1 + 1, vx2 - 1, vy2 - 1);

        Matrix4f m = ctx.method_51448().method_23760().method_23761();
        class_287 bb = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        for (Face f : faces) {
            for (int b = 0; b < f.nv; b++) {
                for (int a = 0; a < f.nu; a++) {
                    int tx = f.ubase + a, ty = f.vbase + b;
                    if (tx < 0 || ty < 0 || tx >= W || ty >= H) continue;
                    int idx = ty * W + tx;
                    // The player's paint over the armor sprite; sprite holes are skipped
                    if (base[idx] >>> 24 == 0) continue;
                    int c = 0xFF000000 | base[idx];
                    if (pixels[idx] >>> 24 != 0) c = 0xFF000000 | pixels[idx];
                    // Mix factor 0.55 keeps a little of the texel visible under the brush preview.
                    if (hover != null && inHover(tx - hover[0], ty - hover[1])) c = mix(c, hoverColor, 0.55f);
                    c = shade(c, f.shade);

                    // corners of this texel's quad in projected space
                    for (int k = 0; k < 4; k++) {
                        // Corner order (0,0), (1,0), (1,1), (0,1) runs around the quad, as the
                        // quad draw mode expects.
                        float ca = a + (k == 1 || k == 2 ? 1 : 0);
                        float cb = b + (k >= 2 ? 1 : 0);
                        float x = f.po[0] + ca * f.pdu[0] + cb * f.pdv[0];
                        float y = f.po[1] + ca * f.pdu[1] + cb * f.pdv[1];
                        // flip depth so nearer texels win the depth test
                        float z = 1000f - (f.po[2] + ca * f.pdu[2] + cb * f.pdv[2]);
                        bb.method_22918(m, x, y, z).method_39415(c);
                    }
                }
            }
        }

        class_9801 built = bb.method_60794();
        // A buffer with no vertices yields null, so nothing is drawn when no face is visible.
        if (built != null) {
            RenderSystem.setShader(class_757::method_34540);
            // Depth-tested and unculled so faces show from any angle
            RenderSystem.disableCull();
            RenderSystem.enableDepthTest();
            RenderSystem.depthFunc(GL11.GL_LEQUAL);
            RenderSystem.depthMask(true);
            class_286.method_43433(built);
        }
        ctx.method_44380();
        // Clear this pass's depth so later GUI drawing isn't hidden by it
        RenderSystem.clear(GL11.GL_DEPTH_BUFFER_BIT, class_310.field_1703);
        RenderSystem.enableCull();
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Widgets get the click first, so sliders and buttons over the screen edge take priority.
        if (super.method_25402(mx, my, button)) return true;

        for (int i = 0; i < PALETTE.length; i++) {
            int sx = 10 + (i % 8) * 18, sy = 24 + (i / 8) * 18;
            if (mx >= sx && mx < sx + 16 && my >= sy && my < sy + 16) {
                setColor(PALETTE[i]);
                return true;
            }
        }
        // A press inside the stand panel starts a drag and never reaches the painting viewport.
        if (inStand(mx, my)) { standDrag = true; return true; }
        if (!inViewport(mx, my)) return false;

        // With the picker active or Alt held, a left click samples a color instead of painting.
        if (button == 0 && (picker || method_25443())) {
            pickColorAt(mx, my);
            if (picker) { picker = false; refreshTools(); } // one-shot pick
            return true;
        }
        if (button == 0) {
            // A single undo snapshot covers the whole stroke, from press to release.
            pushUndo();
            painting = true;
            lastX = mx;
            lastY = my;
            paintAtMouse(mx, my);
            return true;
        }
        if (button == 1 || button == 2) {
            rotating = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        if (standDrag) {
            standYaw += (float) dx * 0.8f;
            return true;
        }
        if (painting && button == 0) {
            strokeTo(mx, my);
            return true;
        }
        if (rotating) {
            yaw += (float) dx * 0.01f;
            // Pitch stays just under ±π/2 so the view never flips over the top.
            pitch = Math.max(-1.45f, Math.min(1.45f, pitch + (float) dy * 0.01f));
            return true;
        }
        return super.method_25403(mx, my, button, dx, dy);
    }

    @Override
    public boolean method_25406(double mx, double my, int button) {
        // Any button release ends every drag mode, whichever button started it.
        painting = false;
        rotating = false;
        standDrag = false;
        return super.method_25406(mx, my, button);
    }

    @Override
    public boolean method_25401(double mx, double my, double hAmount, double vAmount) {
        if (inStand(mx, my)) {
            // Zoom is multiplicative, 10% per scroll notch, and clamped to 0.5..2.5.
            standZoom = Math.max(0.5f, Math.min(2.5f, standZoom * (1f + 0.1f * (float) vAmount)));
            return true;
        }
        if (inViewport(mx, my)) {
            zoom = Math.max(0.4f, Math.min(4f, zoom * (1f + 0.1f * (float) vAmount)));
            return true;
        }
        return super.method_25401(mx, my, hAmount, vAmount);
    }

    @Override
    public boolean method_25404(int key, int scan, int mods) {
        // Ctrl+Z undoes the last stroke.
        if (key == GLFW.GLFW_KEY_Z && method_25441()) {
            undoStep();
            return true;
        }
        if (key == GLFW.GLFW_KEY_I) {
            picker = !picker;
            if (picker) eraser = false;
            refreshTools();
            return true;
        }
        if (key == GLFW.GLFW_KEY_LEFT) { yaw -= 0.15f; return true; }
        if (key == GLFW.GLFW_KEY_RIGHT) { yaw += 0.15f; return true; }
        return super.method_25404(key, scan, mods);
    }
}
