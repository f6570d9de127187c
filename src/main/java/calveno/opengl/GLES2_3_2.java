/*
 * Declares the OpenGL ES 3.2 additions on top of GLES2_3_1 as int enum constants and entry points,
 * with every native pointer argument typed as a foreign-memory MemorySegment and every GL boolean
 * typed as byte. The constants are grouped by feature: advanced blending, debug output, geometry
 * and tessellation shaders, robustness, sample shading, texture buffers, ASTC formats and cube map
 * arrays. They are the values passed into the int parameters of these methods and the inherited
 * ones. The interface holds no state, but the GL context behind it does, so some calls depend on
 * earlier ones, such as glPopDebugGroup after glPushDebugGroup.
 */
package calveno.opengl;

import java.lang.foreign.MemorySegment;

public interface GLES2_3_2 extends GLES2_3_1 {

	/**
	 * Queried with the get functions: the range yields two floats (minimum, maximum) and the
	 * granularity is the step between supported multisample line widths.
	 */
	int GL_MULTISAMPLE_LINE_WIDTH_RANGE = 0x9381;
	int GL_MULTISAMPLE_LINE_WIDTH_GRANULARITY = 0x9382;

	/**
	 * Advanced blend equations for glBlendEquation or glBlendEquationi; the values have gaps
	 * (0x929D and 0x929F are skipped), so code must not derive one mode from another by offset.
	 */
	int GL_MULTIPLY = 0x9294;
	int GL_SCREEN = 0x9295;
	int GL_OVERLAY = 0x9296;
	int GL_DARKEN = 0x9297;
	int GL_LIGHTEN = 0x9298;
	int GL_COLORDODGE = 0x9299;
	int GL_COLORBURN = 0x929A;
	int GL_HARDLIGHT = 0x929B;
	int GL_SOFTLIGHT = 0x929C;
	int GL_DIFFERENCE = 0x929E;
	int GL_EXCLUSION = 0x92A0;
	int GL_HSL_HUE = 0x92AD;
	int GL_HSL_SATURATION = 0x92AE;
	int GL_HSL_COLOR = 0x92AF;
	int GL_HSL_LUMINOSITY = 0x92B0;

	/**
	 * Debug output enums: sources, types and severities match the arguments of
	 * glDebugMessageControl, glDebugMessageInsert and the messages read back by
	 * glGetDebugMessageLog.
	 */
	int GL_DEBUG_OUTPUT_SYNCHRONOUS = 0x8242;
	int GL_DEBUG_NEXT_LOGGED_MESSAGE_LENGTH = 0x8243;
	int GL_DEBUG_CALLBACK_FUNCTION = 0x8244;
	int GL_DEBUG_CALLBACK_USER_PARAM = 0x8245;
	int GL_DEBUG_SOURCE_API = 0x8246;
	int GL_DEBUG_SOURCE_WINDOW_SYSTEM = 0x8247;
	int GL_DEBUG_SOURCE_SHADER_COMPILER = 0x8248;
	int GL_DEBUG_SOURCE_THIRD_PARTY = 0x8249;
	int GL_DEBUG_SOURCE_APPLICATION = 0x824A;
	int GL_DEBUG_SOURCE_OTHER = 0x824B;
	int GL_DEBUG_TYPE_ERROR = 0x824C;
	int GL_DEBUG_TYPE_DEPRECATED_BEHAVIOR = 0x824D;
	int GL_DEBUG_TYPE_UNDEFINED_BEHAVIOR = 0x824E;
	int GL_DEBUG_TYPE_PORTABILITY = 0x824F;
	int GL_DEBUG_TYPE_PERFORMANCE = 0x8250;
	int GL_DEBUG_TYPE_OTHER = 0x8251;
	int GL_DEBUG_TYPE_MARKER = 0x8268;
	int GL_DEBUG_TYPE_PUSH_GROUP = 0x8269;
	int GL_DEBUG_TYPE_POP_GROUP = 0x826A;
	int GL_DEBUG_SEVERITY_NOTIFICATION = 0x826B;
	int GL_MAX_DEBUG_GROUP_STACK_DEPTH = 0x826C;
	int GL_DEBUG_GROUP_STACK_DEPTH = 0x826D;
	/**
	 * Identifier values for the identifier argument of glObjectLabel and glGetObjectLabel;
	 * GL_VERTEX_ARRAY reuses an older enum value rather than the 0x82E_ block.
	 */
	int GL_BUFFER = 0x82E0;
	int GL_SHADER = 0x82E1;
	int GL_PROGRAM = 0x82E2;
	int GL_VERTEX_ARRAY = 0x8074;
	int GL_QUERY = 0x82E3;
	int GL_PROGRAM_PIPELINE = 0x82E4;
	int GL_SAMPLER = 0x82E6;
	int GL_MAX_LABEL_LENGTH = 0x82E8;
	int GL_MAX_DEBUG_MESSAGE_LENGTH = 0x9143;
	int GL_MAX_DEBUG_LOGGED_MESSAGES = 0x9144;
	int GL_DEBUG_LOGGED_MESSAGES = 0x9145;
	int GL_DEBUG_SEVERITY_HIGH = 0x9146;
	int GL_DEBUG_SEVERITY_MEDIUM = 0x9147;
	int GL_DEBUG_SEVERITY_LOW = 0x9148;
	int GL_DEBUG_OUTPUT = 0x92E0;
	/**
	 * Context flag bits are tested against the integer read for GL_CONTEXT_FLAGS; for example
	 * flags 0x6 AND 0x2 is nonzero, so the debug bit is set, and 0x6 AND 0x4 shows robust access
	 * too.
	 */
	int GL_CONTEXT_FLAG_DEBUG_BIT = 0x00000002;
	/**
	 * Error codes raised when glPushDebugGroup exceeds GL_MAX_DEBUG_GROUP_STACK_DEPTH or
	 * glPopDebugGroup runs with no pushed group.
	 */
	int GL_STACK_OVERFLOW = 0x0503;
	int GL_STACK_UNDERFLOW = 0x0504;

	int GL_GEOMETRY_SHADER = 0x8DD9;
	/**
	 * Program-stage bits are distinct powers of two, so stages combine with OR; geometry 0x4 with
	 * tessellation control 0x8 gives 0xC.
	 */
	int GL_GEOMETRY_SHADER_BIT = 0x00000004;
	int GL_GEOMETRY_VERTICES_OUT = 0x8916;
	int GL_GEOMETRY_INPUT_TYPE = 0x8917;
	int GL_GEOMETRY_OUTPUT_TYPE = 0x8918;
	int GL_GEOMETRY_SHADER_INVOCATIONS = 0x887F;
	int GL_LAYER_PROVOKING_VERTEX = 0x825E;
	/**
	 * Adjacency primitive modes for draw calls, valid only when a geometry shader consumes them.
	 */
	int GL_LINES_ADJACENCY = 0x000A;
	int GL_LINE_STRIP_ADJACENCY = 0x000B;
	int GL_TRIANGLES_ADJACENCY = 0x000C;
	int GL_TRIANGLE_STRIP_ADJACENCY = 0x000D;
	int GL_MAX_GEOMETRY_UNIFORM_COMPONENTS = 0x8DDF;
	int GL_MAX_GEOMETRY_UNIFORM_BLOCKS = 0x8A2C;
	int GL_MAX_COMBINED_GEOMETRY_UNIFORM_COMPONENTS = 0x8A32;
	int GL_MAX_GEOMETRY_INPUT_COMPONENTS = 0x9123;
	int GL_MAX_GEOMETRY_OUTPUT_COMPONENTS = 0x9124;
	int GL_MAX_GEOMETRY_OUTPUT_VERTICES = 0x8DE0;
	int GL_MAX_GEOMETRY_TOTAL_OUTPUT_COMPONENTS = 0x8DE1;
	int GL_MAX_GEOMETRY_SHADER_INVOCATIONS = 0x8E5A;
	int GL_MAX_GEOMETRY_TEXTURE_IMAGE_UNITS = 0x8C29;
	int GL_MAX_GEOMETRY_ATOMIC_COUNTER_BUFFERS = 0x92CF;
	int GL_MAX_GEOMETRY_ATOMIC_COUNTERS = 0x92D5;
	int GL_MAX_GEOMETRY_IMAGE_UNIFORMS = 0x90CD;
	int GL_MAX_GEOMETRY_SHADER_STORAGE_BLOCKS = 0x90D7;
	int GL_FIRST_VERTEX_CONVENTION = 0x8E4D;
	int GL_LAST_VERTEX_CONVENTION = 0x8E4E;
	int GL_UNDEFINED_VERTEX = 0x8260;
	int GL_PRIMITIVES_GENERATED = 0x8C87;
	int GL_FRAMEBUFFER_DEFAULT_LAYERS = 0x9312;
	int GL_MAX_FRAMEBUFFER_LAYERS = 0x9317;
	int GL_FRAMEBUFFER_INCOMPLETE_LAYER_TARGETS = 0x8DA8;
	int GL_FRAMEBUFFER_ATTACHMENT_LAYERED = 0x8DA7;
	int GL_REFERENCED_BY_GEOMETRY_SHADER = 0x9309;
	int GL_PRIMITIVE_BOUNDING_BOX = 0x92BE;

	/**
	 * Zero is also what glGetGraphicsResetStatus returns when no reset has happened, so callers
	 * compare against this value rather than the reset codes below.
	 */
	int GL_NO_ERROR = 0;
	int GL_CONTEXT_FLAG_ROBUST_ACCESS_BIT = 0x00000004;
	int GL_CONTEXT_FLAGS = 0x821E;
	int GL_LOSE_CONTEXT_ON_RESET = 0x8252;
	int GL_GUILTY_CONTEXT_RESET = 0x8253;
	int GL_INNOCENT_CONTEXT_RESET = 0x8254;
	int GL_UNKNOWN_CONTEXT_RESET = 0x8255;
	int GL_RESET_NOTIFICATION_STRATEGY = 0x8256;
	int GL_NO_RESET_NOTIFICATION = 0x8261;
	int GL_CONTEXT_LOST = 0x0507;

	/**
	 * GL_SAMPLE_SHADING is enabled with glEnable; glMinSampleShading sets the fraction, which the
	 * GL clamps to the range 0 to 1.
	 */
	int GL_SAMPLE_SHADING = 0x8C36;
	int GL_MIN_SAMPLE_SHADING_VALUE = 0x8C37;
	int GL_MIN_FRAGMENT_INTERPOLATION_OFFSET = 0x8E5B;
	int GL_MAX_FRAGMENT_INTERPOLATION_OFFSET = 0x8E5C;
	int GL_FRAGMENT_INTERPOLATION_OFFSET_BITS = 0x8E5D;

	/**
	 * GL_PATCHES is the draw mode for tessellation; the vertex count per patch is set by
	 * glPatchParameteri with GL_PATCH_VERTICES.
	 */
	int GL_PATCHES = 0x000E;
	int GL_PATCH_VERTICES = 0x8E72;
	int GL_TESS_CONTROL_OUTPUT_VERTICES = 0x8E75;
	int GL_TESS_GEN_MODE = 0x8E76;
	int GL_TESS_GEN_SPACING = 0x8E77;
	int GL_TESS_GEN_VERTEX_ORDER = 0x8E78;
	int GL_TESS_GEN_POINT_MODE = 0x8E79;
	/**
	 * These reuse general GL values because tessellation queries report layout settings with them,
	 * such as GL_QUADS for the generation mode and GL_CCW for vertex order.
	 */
	int GL_TRIANGLES = 0x0004;
	int GL_ISOLINES = 0x8E7A;
	int GL_QUADS = 0x0007;
	int GL_EQUAL = 0x0202;
	int GL_FRACTIONAL_ODD = 0x8E7B;
	int GL_FRACTIONAL_EVEN = 0x8E7C;
	int GL_CCW = 0x0901;
	int GL_CW = 0x0900;
	int GL_MAX_PATCH_VERTICES = 0x8E7D;
	int GL_MAX_TESS_GEN_LEVEL = 0x8E7E;
	int GL_MAX_TESS_CONTROL_UNIFORM_COMPONENTS = 0x8E7F;
	int GL_MAX_TESS_EVALUATION_UNIFORM_COMPONENTS = 0x8E80;
	int GL_MAX_TESS_CONTROL_TEXTURE_IMAGE_UNITS = 0x8E81;
	int GL_MAX_TESS_EVALUATION_TEXTURE_IMAGE_UNITS = 0x8E82;
	int GL_MAX_TESS_CONTROL_OUTPUT_COMPONENTS = 0x8E83;
	int GL_MAX_TESS_PATCH_COMPONENTS = 0x8E84;
	int GL_MAX_TESS_CONTROL_TOTAL_OUTPUT_COMPONENTS = 0x8E85;
	int GL_MAX_TESS_EVALUATION_OUTPUT_COMPONENTS = 0x8E86;
	int GL_MAX_TESS_CONTROL_UNIFORM_BLOCKS = 0x8E89;
	int GL_MAX_TESS_EVALUATION_UNIFORM_BLOCKS = 0x8E8A;
	int GL_MAX_TESS_CONTROL_INPUT_COMPONENTS = 0x886C;
	int GL_MAX_TESS_EVALUATION_INPUT_COMPONENTS = 0x886D;
	int GL_MAX_COMBINED_TESS_CONTROL_UNIFORM_COMPONENTS = 0x8E1E;
	int GL_MAX_COMBINED_TESS_EVALUATION_UNIFORM_COMPONENTS = 0x8E1F;
	int GL_MAX_TESS_CONTROL_ATOMIC_COUNTER_BUFFERS = 0x92CD;
	int GL_MAX_TESS_EVALUATION_ATOMIC_COUNTER_BUFFERS = 0x92CE;
	int GL_MAX_TESS_CONTROL_ATOMIC_COUNTERS = 0x92D3;
	int GL_MAX_TESS_EVALUATION_ATOMIC_COUNTERS = 0x92D4;
	int GL_MAX_TESS_CONTROL_IMAGE_UNIFORMS = 0x90CB;
	int GL_MAX_TESS_EVALUATION_IMAGE_UNIFORMS = 0x90CC;
	int GL_MAX_TESS_CONTROL_SHADER_STORAGE_BLOCKS = 0x90D8;
	int GL_MAX_TESS_EVALUATION_SHADER_STORAGE_BLOCKS = 0x90D9;
	int GL_PRIMITIVE_RESTART_FOR_PATCHES_SUPPORTED = 0x8221;
	int GL_IS_PER_PATCH = 0x92E7;
	int GL_REFERENCED_BY_TESS_CONTROL_SHADER = 0x9307;
	int GL_REFERENCED_BY_TESS_EVALUATION_SHADER = 0x9308;
	int GL_TESS_CONTROL_SHADER = 0x8E88;
	int GL_TESS_EVALUATION_SHADER = 0x8E87;
	/**
	 * Further stage bits that do not overlap the geometry bit, 0x8 and 0x10.
	 */
	int GL_TESS_CONTROL_SHADER_BIT = 0x00000008;
	int GL_TESS_EVALUATION_SHADER_BIT = 0x00000010;

	/**
	 * Border colour is set with the glTexParameter or glSamplerParameter families; the Iiv and
	 * Iuiv variants pass it as unnormalised integers for integer textures.
	 */
	int GL_TEXTURE_BORDER_COLOR = 0x1004;
	int GL_CLAMP_TO_BORDER = 0x812D;

	int GL_TEXTURE_BUFFER = 0x8C2A;
	/**
	 * Shares 0x8C2A with GL_TEXTURE_BUFFER, so a switch over these constants cannot list both as
	 * separate cases.
	 */
	int GL_TEXTURE_BUFFER_BINDING = 0x8C2A;
	int GL_MAX_TEXTURE_BUFFER_SIZE = 0x8C2B;
	int GL_TEXTURE_BINDING_BUFFER = 0x8C2C;
	int GL_TEXTURE_BUFFER_DATA_STORE_BINDING = 0x8C2D;
	int GL_TEXTURE_BUFFER_OFFSET_ALIGNMENT = 0x919F;
	int GL_SAMPLER_BUFFER = 0x8DC2;
	int GL_INT_SAMPLER_BUFFER = 0x8DD0;
	int GL_UNSIGNED_INT_SAMPLER_BUFFER = 0x8DD8;
	int GL_IMAGE_BUFFER = 0x9051;
	int GL_INT_IMAGE_BUFFER = 0x905C;
	int GL_UNSIGNED_INT_IMAGE_BUFFER = 0x9067;
	int GL_TEXTURE_BUFFER_OFFSET = 0x919D;
	int GL_TEXTURE_BUFFER_SIZE = 0x919E;

	/**
	 * Each ASTC block is 128 bits (16 bytes) and the name gives its footprint; sizes round up, so
	 * a 64x64 image in 10x10 blocks needs 7x7 = 49 blocks, or 784 bytes.
	 */
	int GL_COMPRESSED_RGBA_ASTC_4x4 = 0x93B0;
	int GL_COMPRESSED_RGBA_ASTC_5x4 = 0x93B1;
	int GL_COMPRESSED_RGBA_ASTC_5x5 = 0x93B2;
	int GL_COMPRESSED_RGBA_ASTC_6x5 = 0x93B3;
	int GL_COMPRESSED_RGBA_ASTC_6x6 = 0x93B4;
	int GL_COMPRESSED_RGBA_ASTC_8x5 = 0x93B5;
	int GL_COMPRESSED_RGBA_ASTC_8x6 = 0x93B6;
	int GL_COMPRESSED_RGBA_ASTC_8x8 = 0x93B7;
	int GL_COMPRESSED_RGBA_ASTC_10x5 = 0x93B8;
	int GL_COMPRESSED_RGBA_ASTC_10x6 = 0x93B9;
	int GL_COMPRESSED_RGBA_ASTC_10x8 = 0x93BA;
	int GL_COMPRESSED_RGBA_ASTC_10x10 = 0x93BB;
	int GL_COMPRESSED_RGBA_ASTC_12x10 = 0x93BC;
	int GL_COMPRESSED_RGBA_ASTC_12x12 = 0x93BD;
	/**
	 * Each sRGB format is its RGBA counterpart plus 0x20, for example 0x93B0 and 0x93D0.
	 */
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_4x4 = 0x93D0;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_5x4 = 0x93D1;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_5x5 = 0x93D2;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_6x5 = 0x93D3;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_6x6 = 0x93D4;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_8x5 = 0x93D5;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_8x6 = 0x93D6;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_8x8 = 0x93D7;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_10x5 = 0x93D8;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_10x6 = 0x93D9;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_10x8 = 0x93DA;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_10x10 = 0x93DB;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_12x10 = 0x93DC;
	int GL_COMPRESSED_SRGB8_ALPHA8_ASTC_12x12 = 0x93DD;

	int GL_TEXTURE_CUBE_MAP_ARRAY = 0x9009;
	int GL_TEXTURE_BINDING_CUBE_MAP_ARRAY = 0x900A;
	int GL_SAMPLER_CUBE_MAP_ARRAY = 0x900C;
	int GL_SAMPLER_CUBE_MAP_ARRAY_SHADOW = 0x900D;
	int GL_INT_SAMPLER_CUBE_MAP_ARRAY = 0x900E;
	int GL_UNSIGNED_INT_SAMPLER_CUBE_MAP_ARRAY = 0x900F;
	int GL_IMAGE_CUBE_MAP_ARRAY = 0x9054;
	int GL_INT_IMAGE_CUBE_MAP_ARRAY = 0x905F;
	int GL_UNSIGNED_INT_IMAGE_CUBE_MAP_ARRAY = 0x906A;
	int GL_STENCIL_INDEX = 0x1901;
	int GL_STENCIL_INDEX8 = 0x8D48;
	int GL_TEXTURE_2D_MULTISAMPLE_ARRAY = 0x9102;
	int GL_TEXTURE_BINDING_2D_MULTISAMPLE_ARRAY = 0x9105;
	int GL_SAMPLER_2D_MULTISAMPLE_ARRAY = 0x910B;
	int GL_INT_SAMPLER_2D_MULTISAMPLE_ARRAY = 0x910C;
	int GL_UNSIGNED_INT_SAMPLER_2D_MULTISAMPLE_ARRAY = 0x910D;

	/**
	 * Needed between draws that read pixels an earlier advanced-blend draw wrote, unless coherent
	 * blending is enabled.
	 */
	void glBlendBarrier();

	/**
	 * Copies a region of width by height by depth texels between two images without format
	 * conversion; a 2D copy uses depth 1 and z 0.
	 */
	void glCopyImageSubData(int srcName, int srcTarget, int srcLevel, int srcX, int srcY, int srcZ, int dstName,
			int dstTarget, int dstLevel, int dstX, int dstY, int dstZ, int width, int height, int depth);

	/**
	 * With count 0, ids is not read and the filter applies to every message matching source, type
	 * and severity; enabled is 1 to turn them on and 0 to turn them off.
	 */
	void glDebugMessageControl(int source, int type, int severity, int count, MemorySegment ids, byte enabled);

	/**
	 * A negative length means message is read up to its null terminator.
	 */
	void glDebugMessageInsert(int source, int type, int id, int severity, int length, MemorySegment message);

	/**
	 * callback is the native address of the function to call and userParam is handed back to it
	 * with every message.
	 */
	void glDebugMessageCallback(MemorySegment callback, MemorySegment userParam);

	/**
	 * Returns how many messages were fetched; each per-message segment needs count entries and
	 * messageLog holds at most bufSize bytes of the concatenated text.
	 */
	int glGetDebugMessageLog(int count, int bufSize, MemorySegment sources, MemorySegment types, MemorySegment ids,
			MemorySegment severities, MemorySegment lengths, MemorySegment messageLog);

	/**
	 * Each push must be matched by glPopDebugGroup on the same context, or the depth check raises
	 * the stack errors declared above.
	 */
	void glPushDebugGroup(int source, int id, int length, MemorySegment message);

	void glPopDebugGroup();

	void glObjectLabel(int identifier, int name, int length, MemorySegment label);

	/**
	 * length receives the label size without its terminator; bufSize caps what is written into
	 * label.
	 */
	void glGetObjectLabel(int identifier, int name, int bufSize, MemorySegment length, MemorySegment label);

	/**
	 * ptr is a sync object handle rather than an integer name, which is why it is a MemorySegment.
	 */
	void glObjectPtrLabel(MemorySegment ptr, int length, MemorySegment label);

	void glGetObjectPtrLabel(MemorySegment ptr, int bufSize, MemorySegment length, MemorySegment label);

	/**
	 * Reading GL_DEBUG_CALLBACK_FUNCTION or GL_DEBUG_CALLBACK_USER_PARAM writes back the pointers
	 * given to glDebugMessageCallback.
	 */
	void glGetPointerv(int pname, MemorySegment params);

	/**
	 * Indexed enable, used with GL_BLEND to toggle blending per draw buffer index.
	 */
	void glEnablei(int target, int index);

	void glDisablei(int target, int index);

	void glBlendEquationi(int buf, int mode);

	void glBlendEquationSeparatei(int buf, int modeRgb, int modeAlpha);

	void glBlendFunci(int buf, int src, int dst);

	void glBlendFuncSeparatei(int buf, int srcRgb, int dstRgb, int srcAlpha, int dstAlpha);

	void glColorMaski(int index, byte r, byte g, byte b, byte a);

	byte glIsEnabledi(int target, int index);

	/**
	 * baseVertex is added to every fetched index, so index 3 with base 100 reads vertex 103.
	 */
	void glDrawElementsBaseVertex(int mode, int count, int type, MemorySegment indices, int baseVertex);

	/**
	 * start and end bound the index values before baseVertex is added.
	 */
	void glDrawRangeElementsBaseVertex(int mode, int start, int end, int count, int type, MemorySegment indices,
			int baseVertex);

	void glDrawElementsInstancedBaseVertex(int mode, int count, int type, MemorySegment indices, int instanceCount,
			int baseVertex);

	void glFramebufferTexture(int target, int attachment, int texture, int level);

	/**
	 * Coordinates are in clip space; the box lets the GL cull primitives emitted by tessellation
	 * or geometry stages.
	 */
	void glPrimitiveBoundingBox(float minX, float minY, float minZ, float minW, float maxX, float maxY, float maxZ,
			float maxW);

	/**
	 * Returns one of the reset codes above; after a reset the context must be recreated before
	 * further rendering.
	 */
	int glGetGraphicsResetStatus();

	/**
	 * bufSize limits the bytes written into data; a read that would need more raises an error
	 * instead of overrunning.
	 */
	void glReadnPixels(int x, int y, int width, int height, int format, int type, int bufSize, MemorySegment data);

	void glGetnUniformfv(int program, int location, int bufSize, MemorySegment params);

	void glGetnUniformiv(int program, int location, int bufSize, MemorySegment params);

	void glGetnUniformuiv(int program, int location, int bufSize, MemorySegment params);

	void glMinSampleShading(float value);

	void glPatchParameteri(int pname, int value);

	void glTexParameterIiv(int target, int pname, MemorySegment params);

	void glTexParameterIuiv(int target, int pname, MemorySegment params);

	void glGetTexParameterIiv(int target, int pname, MemorySegment params);

	void glGetTexParameterIuiv(int target, int pname, MemorySegment params);

	void glSamplerParameterIiv(int sampler, int pname, MemorySegment params);

	void glSamplerParameterIuiv(int sampler, int pname, MemorySegment params);

	void glGetSamplerParameterIiv(int sampler, int pname, MemorySegment params);

	void glGetSamplerParameterIuiv(int sampler, int pname, MemorySegment params);

	void glTexBuffer(int target, int internalformat, int buffer);

	/**
	 * offset must be a multiple of GL_TEXTURE_BUFFER_OFFSET_ALIGNMENT; with an alignment of 16,
	 * offset 32 is accepted and 40 is rejected.
	 */
	void glTexBufferRange(int target, int internalformat, int buffer, long offset, long size);

	/**
	 * fixedsamplelocations is 1 to use identical sample positions in every texel and 0 to let the
	 * implementation choose them.
	 */
	void glTexStorage3DMultisample(int target, int samples, int internalformat, int width, int height, int depth,
			byte fixedsamplelocations);
}
