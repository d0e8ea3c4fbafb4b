/*
 * Sets libGDX up once for the game's tests. start makes a headless application with no render
 * loop, then replaces Gdx.gl, Gdx.graphics and Gdx.input so that real rendering and asset code can
 * run without a display. FRAME is the fixed delta every render reports, which lets tests turn
 * seconds into a number of frames. field opens private state to assertions.
 */
package com.bralevik.waverun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import org.junit.Assume;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * The headless backend for the tests, with a GL stand-in that lets SpriteBatch, Stage and Texture
 * build, a 1920 x 1080 screen whose frames last a quarter of a second, and an input that keeps the
 * processor the game sets. On a machine that libGDX 1.5.5 has no natives for, the tests skip.
 */
class TestGdx {

    /**
     * Every render advances actors and actions by this much, so four frames make one second.
     */
    static final float FRAME = 0.25f;
    /**
     * started makes the setup run only once for all callers; told prints the skip message only
     * once.
     */
    private static boolean started, told;

    static void start() {
        String arch = System.getProperty("os.arch");
        // Architectures are matched by name, and any other name, such as aarch64, fails the
        // assumption.
        boolean x86 = arch.matches("x86|i[3-6]86|amd64|x86_64");
        if (!x86 && !told) {
            told = true;
            System.out.println("Skipping the tests: libGDX 1.5.5 has natives for x86 and x86_64 only, not " + arch);
        }
        // A false assumption makes JUnit skip the calling test, or the whole class when called
        // from a BeforeClass method, instead of failing it.
        Assume.assumeTrue(x86);
        // Later calls return after the architecture check, so the skip still applies while the
        // setup runs once.
        if (started) return;
        started = true;

        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.renderInterval = -1; // no render loop: the tests call the game themselves
        // The empty ApplicationAdapter only brings up Gdx.app, files and preferences; each test
        // creates the game itself.
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Every GL20 call lands in this handler.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    // Created objects get a name and every status query answers 1 (compiled, linked).
                    if (method.getName().startsWith("glGet") && args != null) {
                        for (Object arg : args) {
                            if (arg instanceof IntBuffer) ((IntBuffer) arg).put(0, 1);
                        }
                    }
                    Class<?> type = method.getReturnType();
                    // glGetError answers 0, meaning no error; every other int-returning call
                    // answers 1, which also works as a nonzero handle.
                    if (type == int.class) return method.getName().equals("glGetError") ? 0 : 1;
                    // Boolean calls answer false and String calls an empty string; calls returning
                    // objects or nothing get null.
                    if (type == boolean.class) return false;
                    return type == String.class ? "" : null;
                });
        Gdx.graphics = new MockGraphics() {
            // Reporting the virtual size as the screen size makes the viewport map screen and
            // world units one to one, apart from the flipped y.
            public int getWidth() { return WaveRun.width; }
            public int getHeight() { return WaveRun.height; }
            public float getDeltaTime() { return FRAME; }
        };
        Gdx.input = new MockInput() {
            private InputProcessor processor;
            // Keeping the processor lets tests reach the InputMultiplexer the game sets in create;
            // a later game's create replaces it.
            public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
            public InputProcessor getInputProcessor() { return processor; }
        };
    }

    /** Reads a field that a class keeps to itself. */
    static Object field(Object object, Class<?> declaringClass, String name) throws Exception {
        // getDeclaredField finds only fields declared in that exact class, which is why the class
        // is passed, for example Button to read texture on a ToggleButton.
        Field field = declaringClass.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
