/*
 * Declares the OpenGL ES 2.0 to 3.1 enum values and entry points that the tests call next to the
 * 3.2 interface. GLES2Loader binds only the methods, looking each one up by name in the driver
 * library, so every method listed here must exist there or loading throws. The int constants are
 * plain interface fields and are never looked up. Java types follow the loader's layout table:
 * each pointer or output buffer is a MemorySegment that the caller allocates and the driver reads
 * or fills.
 */
package calveno.opengl;

import java.lang.foreign.MemorySegment;

/**
 * The OpenGL ES 2.0 to 3.1 constants and calls that the tests need, bound by GLES2Loader.
 */
interface EarlierGLES {

	/**
	 * GL_ZERO and GL_POINTS share the value 0. They differ only in which parameter receives them.
	 */
	int GL_ZERO = 0;
	int GL_ONE = 1;
	int GL_POINTS = 0x0000;
	int GL_SRC_ALPHA = 0x0302;
	int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	int GL_DST_COLOR = 0x0306;
	int GL_INVALID_VALUE = 0x0501;
	int GL_INVALID_OPERATION = 0x0502;
	int GL_BLEND = 0x0BE2;
	int GL_COLOR_WRITEMASK = 0x0C23;
	int GL_TEXTURE_2D = 0x0DE1;
	int GL_TEXTURE_WIDTH = 0x1000;
	int GL_TEXTURE_HEIGHT = 0x1001;
	int GL_DONT_CARE = 0x1100;
	int GL_UNSIGNED_BYTE = 0x1401;
	int GL_UNSIGNED_INT = 0x1405;
	int GL_RGBA = 0x1908;
	int GL_TEXTURE_WRAP_S = 0x2802;
	int GL_COLOR_BUFFER_BIT = 0x4000;
	int GL_FUNC_ADD = 0x8006;
	int GL_MIN = 0x8007;
	int GL_MAX = 0x8008;
	int GL_BLEND_EQUATION_RGB = 0x8009;
	int GL_FUNC_SUBTRACT = 0x800A;
	int GL_RGBA8 = 0x8058;
	int GL_TEXTURE_DEPTH = 0x8071;
	int GL_BLEND_SRC_RGB = 0x80C9;
	int GL_BLEND_DST_ALPHA = 0x80CA;
	int GL_R32F = 0x822E;
	int GL_MAX_DRAW_BUFFERS = 0x8824;
	int GL_BLEND_EQUATION_ALPHA = 0x883D;
	int GL_ELEMENT_ARRAY_BUFFER = 0x8893;
	int GL_STATIC_DRAW = 0x88E4;
	int GL_FRAGMENT_SHADER = 0x8B30;
	int GL_VERTEX_SHADER = 0x8B31;
	int GL_COMPILE_STATUS = 0x8B81;
	int GL_LINK_STATUS = 0x8B82;
	int GL_TEXTURE_2D_ARRAY = 0x8C1A;
	int GL_COLOR_ATTACHMENT0 = 0x8CE0;
	int GL_FRAMEBUFFER = 0x8D40;
	int GL_TEXTURE_SAMPLES = 0x9106;
	int GL_TEXTURE_FIXED_SAMPLE_LOCATIONS = 0x9107;
	int GL_SYNC_GPU_COMMANDS_COMPLETE = 0x9117;

	/**
	 * Returns one recorded error flag and resets it, so tests call it right after the single call
	 * expected to fail; a stale flag would shift every later assert.
	 */
	int glGetError();

	void glEnable(int cap);

	/**
	 * Writes as many values as pname yields, so data must be sized for them: one int for most
	 * queries in the tests, and eight floats for the bounding box read through glGetFloatv.
	 */
	void glGetIntegerv(int pname, MemorySegment data);

	void glGetFloatv(int pname, MemorySegment data);

	void glGetIntegeri_v(int target, int index, MemorySegment data);

	void glGetBooleani_v(int target, int index, MemorySegment data);

	void glGenTextures(int n, MemorySegment textures);

	void glBindTexture(int target, int texture);

	void glTexStorage2D(int target, int levels, int internalformat, int width, int height);

	void glTexStorage3D(int target, int levels, int internalformat, int width, int height, int depth);

	void glTexSubImage2D(int target, int level, int x, int y, int width, int height, int format, int type,
			MemorySegment pixels);

	void glCompressedTexImage2D(int target, int level, int internalformat, int width, int height, int border,
			int imageSize, MemorySegment data);

	void glGetTexLevelParameteriv(int target, int level, int pname, MemorySegment params);

	void glGenSamplers(int n, MemorySegment samplers);

	void glGenBuffers(int n, MemorySegment buffers);

	void glBindBuffer(int target, int buffer);

	/**
	 * size is a Java long because GLsizeiptr maps to the 64-bit layout; a NULL data segment only
	 * reserves the store.
	 */
	void glBufferData(int target, long size, MemorySegment data, int usage);

	void glGenFramebuffers(int n, MemorySegment framebuffers);

	void glBindFramebuffer(int target, int framebuffer);

	void glGetFramebufferAttachmentParameteriv(int target, int attachment, int pname, MemorySegment params);

	void glViewport(int x, int y, int width, int height);

	void glClearColor(float red, float green, float blue, float alpha);

	void glClear(int mask);

	void glReadPixels(int x, int y, int width, int height, int format, int type, MemorySegment pixels);

	int glCreateShader(int type);

	/**
	 * strings points to an array of count char pointers, and a NULL lengths segment makes each
	 * string end at its NUL.
	 */
	void glShaderSource(int shader, int count, MemorySegment strings, MemorySegment lengths);

	void glCompileShader(int shader);

	void glGetShaderiv(int shader, int pname, MemorySegment params);

	int glCreateProgram();

	void glAttachShader(int program, int shader);

	void glLinkProgram(int program);

	void glGetProgramiv(int program, int pname, MemorySegment params);

	void glUseProgram(int program);

	void glUniform1f(int location, float value);

	void glUniform1i(int location, int value);

	/**
	 * A GLuint travels as a Java int, so a value above Integer.MAX_VALUE is passed as its low 32
	 * bits.
	 */
	void glUniform1ui(int location, int value);

	void glDrawArrays(int mode, int first, int count);

	/**
	 * GLsync is a pointer, so the handle comes back as a MemorySegment and is passed on as one.
	 */
	MemorySegment glFenceSync(int condition, int flags);
}
