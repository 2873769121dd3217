/*
 * Stand-in for javafx.embed.swt.FXCanvas (OpenJFX module javafx.swt), which is not served as a
 * Maven artifact. Only the members the code generator calls are provided: the constructor,
 * setScene and getScene.
 *
 * How it works: the scene is shown in a JavaFX EmbeddedWindow (the toolkit's own embedding
 * hook, the one JFXPanel uses), which renders it off-screen. Its pixels are copied into an SWT
 * Image on every paint of this Canvas, and the SWT mouse, wheel, key, focus and resize events of
 * the Canvas are passed to the embedded scene and stage. On GTK the JavaFX toolkit is started on
 * the SWT UI thread (javafx.embed.isEventThread), so SWT and JavaFX share one event thread, as
 * two GTK main loops in one process would not work; this stand-in supports SWT on GTK (Linux).
 */
package javafx.embed.swt;

import com.sun.javafx.application.PlatformImpl;
import com.sun.javafx.cursor.CursorFrame;
import com.sun.javafx.embed.AbstractEvents;
import com.sun.javafx.embed.EmbeddedSceneInterface;
import com.sun.javafx.embed.EmbeddedStageInterface;
import com.sun.javafx.embed.HostInterface;
import com.sun.javafx.stage.EmbeddedWindow;

import java.nio.IntBuffer;

import javafx.application.Platform;
import javafx.scene.Scene;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;

/**
 * An SWT Canvas that shows a JavaFX Scene.
 */
public class FXCanvas extends Canvas {

    private static boolean fxStarted = false;

    private EmbeddedWindow stage;
    private Scene scene;
    private EmbeddedStageInterface stagePeer;
    private EmbeddedSceneInterface scenePeer;
    private int preferredWidth = -1;
    private int preferredHeight = -1;
    private int lastWidth = 0;
    private int lastHeight = 0;

    public FXCanvas(Composite parent, int style) {
        super(parent, style | SWT.NO_BACKGROUND);
        startFX();
        registerEventListeners();
    }

    /**
     * Starts the JavaFX toolkit once, on the calling (SWT UI) thread.
     */
    private static synchronized void startFX() {
        if (fxStarted) {
            return;
        }
        if ("gtk".equals(SWT.getPlatform())) {
            System.setProperty("javafx.embed.isEventThread", "true");
        }
        Platform.setImplicitExit(false);
        try {
            PlatformImpl.startup(() -> {
            });
        } catch (IllegalStateException e) {
            // the toolkit is already running
        }
        fxStarted = true;
    }

    public Scene getScene() {
        checkWidget();
        return scene;
    }

    /**
     * Shows the scene in this canvas; null removes the current one.
     */
    public void setScene(final Scene newScene) {
        checkWidget();
        if (stage == null && newScene != null) {
            stage = new EmbeddedWindow(hostInterface);
        }
        if (stage != null) {
            stage.setScene(newScene);
            if (newScene == null) {
                stage.hide();
                stage = null;
                stagePeer = null;
                scenePeer = null;
            } else if (!stage.isShowing()) {
                stage.show();
            }
        }
        scene = newScene;
        redraw();
    }

    @Override
    public Point computeSize(int wHint, int hHint, boolean changed) {
        checkWidget();
        if (wHint == SWT.DEFAULT && hHint == SWT.DEFAULT && preferredWidth != -1 && preferredHeight != -1) {
            return new Point(preferredWidth, preferredHeight);
        }
        return super.computeSize(wHint, hHint, changed);
    }

    /**
     * Only paint, resize, move, dispose, mouse, vertical wheel, key, traverse and focus events are
     * passed on; unlike javafx.embed.swt.FXCanvas, no drag and drop, input method or touch gesture
     * events reach the scene.
     */
    private void registerEventListeners() {
        addListener(SWT.Paint, this::paint);
        addListener(SWT.Resize, e -> sendResizeToFX());
        addListener(SWT.Move, e -> sendMoveToFX());
        addListener(SWT.Dispose, e -> setScene(null));

        addListener(SWT.MouseDown, e -> {
            setFocus();
            sendMouseEventToFX(e, AbstractEvents.MOUSEEVENT_PRESSED);
        });
        addListener(SWT.MouseUp, e -> sendMouseEventToFX(e, AbstractEvents.MOUSEEVENT_RELEASED));
        addListener(SWT.MouseMove, e -> {
            boolean dragging = (e.stateMask & SWT.BUTTON_MASK) != 0;
            sendMouseEventToFX(e, dragging ? AbstractEvents.MOUSEEVENT_DRAGGED : AbstractEvents.MOUSEEVENT_MOVED);
        });
        addListener(SWT.MouseEnter, e -> sendMouseEventToFX(e, AbstractEvents.MOUSEEVENT_ENTERED));
        addListener(SWT.MouseExit, e -> sendMouseEventToFX(e, AbstractEvents.MOUSEEVENT_EXITED));
        // Only the vertical wheel is passed; SWT.MouseHorizontalWheel events are never forwarded
        // here, while the library class sends them to the scene as horizontal scrolls.
        addListener(SWT.MouseVerticalWheel, this::sendScrollEventToFX);

        addListener(SWT.KeyDown, e -> sendKeyEventToFX(e, true));
        addListener(SWT.KeyUp, e -> sendKeyEventToFX(e, false));
        // Tab and arrow keys go to the scene, which moves the focus inside itself.
        addListener(SWT.Traverse, e -> {
            if (e.detail == SWT.TRAVERSE_TAB_NEXT || e.detail == SWT.TRAVERSE_TAB_PREVIOUS
                    || e.detail == SWT.TRAVERSE_ARROW_NEXT || e.detail == SWT.TRAVERSE_ARROW_PREVIOUS
                    || e.detail == SWT.TRAVERSE_RETURN) {
                e.doit = false;
            }
        });

        addListener(SWT.FocusIn, e -> {
            if (stagePeer != null) {
                stagePeer.setFocused(true, AbstractEvents.FOCUSEVENT_ACTIVATED);
            }
        });
        addListener(SWT.FocusOut, e -> {
            if (stagePeer != null) {
                stagePeer.setFocused(false, AbstractEvents.FOCUSEVENT_DEACTIVATED);
            }
        });
    }

    /**
     * Copies the scene's rendered pixels (INT_ARGB_PRE, opaque scene fill) into an SWT image and
     * draws it.
     */
    private void paint(Event e) {
        Rectangle area = getClientArea();
        if (scenePeer == null || area.width <= 0 || area.height <= 0) {
            e.gc.setBackground(getBackground());
            e.gc.fillRectangle(area);
            return;
        }
        int width = area.width;
        int height = area.height;
        IntBuffer buffer = IntBuffer.allocate(width * height);
        if (!scenePeer.getPixels(buffer, width, height)) {
            return;
        }
        int[] pixels = buffer.array();
        ImageData imageData = new ImageData(width, height, 32, new PaletteData(0x00FF0000, 0x0000FF00, 0x000000FF));
        for (int y = 0; y < height; y++) {
            imageData.setPixels(0, y, width, pixels, y * width);
        }
        Image image = new Image(getDisplay(), imageData);
        try {
            GC gc = e.gc;
            gc.drawImage(image, 0, 0);
        } finally {
            image.dispose();
        }
    }

    private void sendResizeToFX() {
        Rectangle area = getClientArea();
        lastWidth = area.width;
        lastHeight = area.height;
        if (stagePeer != null) {
            stagePeer.setSize(lastWidth, lastHeight);
        }
        if (scenePeer != null) {
            scenePeer.setSize(lastWidth, lastHeight);
        }
        sendMoveToFX();
        redraw();
    }

    private void sendMoveToFX() {
        if (stagePeer != null && !isDisposed()) {
            Point location = toDisplay(0, 0);
            stagePeer.setLocation(location.x, location.y);
        }
    }

    private void sendMouseEventToFX(Event e, int type) {
        if (scenePeer == null) {
            return;
        }
        boolean primary = (e.stateMask & SWT.BUTTON1) != 0;
        boolean middle = (e.stateMask & SWT.BUTTON2) != 0;
        boolean secondary = (e.stateMask & SWT.BUTTON3) != 0;
        boolean back = (e.stateMask & SWT.BUTTON4) != 0;
        boolean forward = (e.stateMask & SWT.BUTTON5) != 0;
        int button = AbstractEvents.MOUSEEVENT_NONE_BUTTON;
        if (type == AbstractEvents.MOUSEEVENT_PRESSED || type == AbstractEvents.MOUSEEVENT_RELEASED) {
            // stateMask holds the button state before the event
            boolean down = type == AbstractEvents.MOUSEEVENT_PRESSED;
            switch (e.button) {
            case 1:
                button = AbstractEvents.MOUSEEVENT_PRIMARY_BUTTON;
                primary = down;
                break;
            case 2:
                button = AbstractEvents.MOUSEEVENT_MIDDLE_BUTTON;
                middle = down;
                break;
            case 3:
                button = AbstractEvents.MOUSEEVENT_SECONDARY_BUTTON;
                secondary = down;
                break;
            case 4:
                button = AbstractEvents.MOUSEEVENT_BACK_BUTTON;
                back = down;
                break;
            case 5:
                button = AbstractEvents.MOUSEEVENT_FORWARD_BUTTON;
                forward = down;
                break;
            default:
                break;
            }
        } else if (primary) {
            button = AbstractEvents.MOUSEEVENT_PRIMARY_BUTTON;
        } else if (secondary) {
            button = AbstractEvents.MOUSEEVENT_SECONDARY_BUTTON;
        } else if (middle) {
            button = AbstractEvents.MOUSEEVENT_MIDDLE_BUTTON;
        }
        Point abs = toDisplay(e.x, e.y);
        boolean popupTrigger = type == AbstractEvents.MOUSEEVENT_PRESSED && e.button == 3;
        scenePeer.mouseEvent(type, button, primary, middle, secondary, back, forward, e.x, e.y, abs.x, abs.y,
                (e.stateMask & SWT.SHIFT) != 0, (e.stateMask & SWT.CONTROL) != 0, (e.stateMask & SWT.ALT) != 0,
                (e.stateMask & SWT.COMMAND) != 0 && !"gtk".equals(SWT.getPlatform()), popupTrigger);
    }

    private void sendScrollEventToFX(Event e) {
        if (scenePeer == null) {
            return;
        }
        Point abs = toDisplay(e.x, e.y);
        // SWT reports lines (normally 3 a notch); JavaFX expects notches times the multiplier
        scenePeer.scrollEvent(AbstractEvents.MOUSEEVENT_VERTICAL_WHEEL, 0, e.count / 3.0, 0, 0, 40, 40, e.x, e.y,
                abs.x, abs.y, (e.stateMask & SWT.SHIFT) != 0, (e.stateMask & SWT.CONTROL) != 0,
                (e.stateMask & SWT.ALT) != 0, false, false);
    }

    private void sendKeyEventToFX(Event e, boolean down) {
        if (scenePeer == null) {
            return;
        }
        int modifiers = 0;
        if ((e.stateMask & SWT.SHIFT) != 0) {
            modifiers |= AbstractEvents.MODIFIER_SHIFT;
        }
        if ((e.stateMask & SWT.CONTROL) != 0) {
            modifiers |= AbstractEvents.MODIFIER_CONTROL;
        }
        if ((e.stateMask & SWT.ALT) != 0) {
            modifiers |= AbstractEvents.MODIFIER_ALT;
        }
        int keyCode = toFXKeyCode(e.keyCode);
        if (!down) {
            scenePeer.keyEvent(AbstractEvents.KEYEVENT_RELEASED, keyCode, new char[0], modifiers);
            return;
        }
        scenePeer.keyEvent(AbstractEvents.KEYEVENT_PRESSED, keyCode, new char[0], modifiers);
        if (e.character >= ' ' && e.character != 0x7F && (e.stateMask & SWT.CONTROL) == 0) {
            scenePeer.keyEvent(AbstractEvents.KEYEVENT_TYPED, 0, new char[] { e.character }, modifiers);
        }
    }

    /**
     * Maps an SWT key code to the JavaFX key code (the AWT virtual key values); 0 if unknown.
     */
    private static int toFXKeyCode(int swtKey) {
        if (swtKey >= 'a' && swtKey <= 'z') {
            return Character.toUpperCase(swtKey);
        }
        if ((swtKey >= '0' && swtKey <= '9') || swtKey == ' ' || swtKey == ',' || swtKey == '-' || swtKey == '.'
                || swtKey == '/' || swtKey == ';' || swtKey == '=' || swtKey == '[' || swtKey == '\\'
                || swtKey == ']') {
            return swtKey;
        }
        if (swtKey >= SWT.F1 && swtKey <= SWT.F12) {
            return 0x70 + (swtKey - SWT.F1);
        }
        switch (swtKey) {
        case SWT.BS:
            return 0x08;
        case SWT.TAB:
            return 0x09;
        case SWT.CR:
        case SWT.KEYPAD_CR:
            return 0x0A;
        case SWT.ESC:
            return 0x1B;
        case SWT.DEL:
            return 0x7F;
        case SWT.SHIFT:
            return 0x10;
        case SWT.CONTROL:
            return 0x11;
        case SWT.ALT:
            return 0x12;
        case SWT.PAGE_UP:
            return 0x21;
        case SWT.PAGE_DOWN:
            return 0x22;
        case SWT.END:
            return 0x23;
        case SWT.HOME:
            return 0x24;
        case SWT.ARROW_LEFT:
            return 0x25;
        case SWT.ARROW_UP:
            return 0x26;
        case SWT.ARROW_RIGHT:
            return 0x27;
        case SWT.ARROW_DOWN:
            return 0x28;
        case SWT.INSERT:
            return 0x9B;
        default:
            // Keys outside the listed ones give 0 here, for example the keypad digits and
            // operators (their SWT codes lie outside '0'..'9') and F13 and above, whereas the
            // library class maps the keypad keys to their own JavaFX codes.
            return 0;
        }
    }

    /**
     * Runs on the SWT thread now if called there, otherwise later on it.
     */
    private void runOnSWT(Runnable runnable) {
        if (isDisposed()) {
            return;
        }
        Display display = getDisplay();
        if (display.getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            display.asyncExec(() -> {
                if (!isDisposed()) {
                    runnable.run();
                }
            });
        }
    }

    private final HostInterface hostInterface = new HostInterface() {

        @Override
        public void setEmbeddedStage(EmbeddedStageInterface embeddedStage) {
            stagePeer = embeddedStage;
            if (stagePeer == null) {
                return;
            }
            if (lastWidth > 0 && lastHeight > 0) {
                stagePeer.setSize(lastWidth, lastHeight);
            }
            runOnSWT(() -> {
                sendMoveToFX();
                if (isFocusControl() && stagePeer != null) {
                    stagePeer.setFocused(true, AbstractEvents.FOCUSEVENT_ACTIVATED);
                }
            });
        }

        @Override
        public void setEmbeddedScene(EmbeddedSceneInterface embeddedScene) {
            scenePeer = embeddedScene;
            if (scenePeer == null) {
                return;
            }
            // The scale is fixed at 1.0, so the scene always renders one pixel per logical unit;
            // the library class instead uses the display's zoom factor, so on a scaled display it
            // renders at device resolution.
            scenePeer.setPixelScaleFactors(1.0f, 1.0f);
            if (lastWidth > 0 && lastHeight > 0) {
                scenePeer.setSize(lastWidth, lastHeight);
            }
            runOnSWT(FXCanvas.this::redraw);
        }

        @Override
        public boolean requestFocus() {
            runOnSWT(() -> setFocus());
            return true;
        }

        @Override
        public boolean traverseFocusOut(boolean forward) {
            runOnSWT(() -> traverse(forward ? SWT.TRAVERSE_TAB_NEXT : SWT.TRAVERSE_TAB_PREVIOUS));
            return true;
        }

        @Override
        public void repaint() {
            runOnSWT(FXCanvas.this::redraw);
        }

        @Override
        public void setPreferredSize(int width, int height) {
            preferredWidth = width;
            preferredHeight = height;
        }

        @Override
        public void setEnabled(boolean enabled) {
            runOnSWT(() -> FXCanvas.this.setEnabled(enabled));
        }

        @Override
        public void setCursor(CursorFrame cursorFrame) {
            final int swtCursor;
            switch (cursorFrame == null ? com.sun.javafx.cursor.CursorType.DEFAULT : cursorFrame.getCursorType()) {
            case TEXT:
                swtCursor = SWT.CURSOR_IBEAM;
                break;
            case HAND:
            case OPEN_HAND:
            case CLOSED_HAND:
                swtCursor = SWT.CURSOR_HAND;
                break;
            case WAIT:
                swtCursor = SWT.CURSOR_WAIT;
                break;
            case CROSSHAIR:
                swtCursor = SWT.CURSOR_CROSS;
                break;
            case MOVE:
                swtCursor = SWT.CURSOR_SIZEALL;
                break;
            case H_RESIZE:
            case E_RESIZE:
            case W_RESIZE:
                swtCursor = SWT.CURSOR_SIZEWE;
                break;
            case V_RESIZE:
            case N_RESIZE:
            case S_RESIZE:
                swtCursor = SWT.CURSOR_SIZENS;
                break;
            // Cursor types not listed above, such as the diagonal resize cursors and image
            // cursors, fall back to the arrow here; the library class maps those as well.
            default:
                swtCursor = SWT.CURSOR_ARROW;
                break;
            }
            runOnSWT(() -> {
                Cursor cursor = getDisplay().getSystemCursor(swtCursor);
                FXCanvas.this.setCursor(cursor);
            });
        }

        @Override
        public boolean grabFocus() {
            return true;
        }

        @Override
        public void ungrabFocus() {
        }
    };
}
