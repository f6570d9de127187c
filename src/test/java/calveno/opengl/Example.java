package calveno.opengl;

import static calveno.opengl.GLES2_3_2.GL_DEBUG_SEVERITY_NOTIFICATION;
import static calveno.opengl.GLES2_3_2.GL_DEBUG_SOURCE_APPLICATION;
import static calveno.opengl.GLES2_3_2.GL_DEBUG_TYPE_MARKER;
import static java.lang.foreign.MemorySegment.NULL;
import static java.lang.foreign.ValueLayout.JAVA_INT;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;

/**
 * Makes a headless OpenGL ES 3.2 context current, as a host program would, and echoes its
 * arguments through the GL debug log.
 */
public final class Example {

	/**
	 * The EGL calls that make a context current, bound by GLES2Loader like the GL calls.
	 */
	interface EGL {

		int EGL_PLATFORM_SURFACELESS_MESA = 0x31DD;
		int EGL_OPENGL_ES_API = 0x30A0;
		int EGL_CONTEXT_MAJOR_VERSION = 0x3098;
		int EGL_CONTEXT_MINOR_VERSION = 0x30FB;
		int EGL_CONTEXT_OPENGL_DEBUG = 0x31B0;
		int EGL_NONE = 0x3038;

		MemorySegment eglGetPlatformDisplay(int platform, MemorySegment nativeDisplay, MemorySegment attributes);

		int eglInitialize(MemorySegment display, MemorySegment major, MemorySegment minor);

		int eglBindAPI(int api);

		MemorySegment eglCreateContext(MemorySegment display, MemorySegment config, MemorySegment shareContext,
				MemorySegment attributes);

		int eglMakeCurrent(MemorySegment display, MemorySegment draw, MemorySegment read, MemorySegment context);
	}

	private Example() {
	}

	/**
	 * Makes a new OpenGL ES 3.2 debug context, with no surface, current on this thread and returns
	 * the calls bound to it.
	 *
	 * @throws IllegalStateException when no context could be made current
	 */
	public static GLES2_3_2 makeCurrent() {
		// The global arena is never closed, so the libraries stay loaded as long as the returned
		// bindings live, as GLES2Loader requires.
		Arena arena = Arena.global();
		EGL egl = GLES2Loader.load(EGL.class, SymbolLookup.libraryLookup("libEGL.so.1", arena));
		// The surfaceless platform takes no native display.
		MemorySegment display = egl.eglGetPlatformDisplay(EGL.EGL_PLATFORM_SURFACELESS_MESA, NULL, NULL);
		// Its result is not checked; only a NULL context or a failed eglMakeCurrent raises the
		// exception.
		egl.eglInitialize(display, NULL, NULL);
		// The API bound on this thread decides what kind of context eglCreateContext makes, so
		// this must come first.
		egl.eglBindAPI(EGL.EGL_OPENGL_ES_API);
		// Key and value pairs ending in EGL_NONE: version 3.2 with the debug flag, so debug output
		// is on from the start.
		MemorySegment context = egl.eglCreateContext(display, NULL, NULL,
				arena.allocateFrom(JAVA_INT, EGL.EGL_CONTEXT_MAJOR_VERSION, 3, EGL.EGL_CONTEXT_MINOR_VERSION, 2,
						EGL.EGL_CONTEXT_OPENGL_DEBUG, 1, EGL.EGL_NONE));
		// NULL draw and read surfaces make the context current with no surface; the || keeps a
		// NULL context from being made current.
		if (context.equals(NULL) || egl.eglMakeCurrent(display, NULL, NULL, context) == 0) {
			throw new IllegalStateException("No OpenGL ES 3.2 context could be made current through EGL");
		}
		return GLES2Loader.load(GLES2_3_2.class, SymbolLookup.libraryLookup("libGLESv2.so.2", arena));
	}

	/**
	 * Sends each argument as a debug message whose id is its position, and prints the log back.
	 */
	public static void main(String[] args) {
		if (args.length == 0) {
			System.out.println("Usage: Example message... (each message goes through the GL debug log and back)");
			return;
		}
		GLES2_3_2 gl = makeCurrent();
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment id = arena.allocate(JAVA_INT);
			// A message longer than this buffer is not returned, which ends the loop early.
			MemorySegment text = arena.allocate(1 << 16);
			for (int i = 0; i < args.length; i++) {
				// Ids start at 1; length -1 reads the text up to the NUL that allocateFrom
				// appends.
				gl.glDebugMessageInsert(GL_DEBUG_SOURCE_APPLICATION, GL_DEBUG_TYPE_MARKER, i + 1,
						GL_DEBUG_SEVERITY_NOTIFICATION, -1, arena.allocateFrom(args[i]));
				// Mesa keeps only a few messages, so read them back before the next one.
				while (gl.glGetDebugMessageLog(1, (int) text.byteSize(), NULL, NULL, id, NULL, NULL, text) == 1) {
					System.out.println(id.get(JAVA_INT, 0) + ": " + text.getString(0));
				}
			}
		}
	}
}
