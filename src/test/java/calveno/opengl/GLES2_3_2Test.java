/*
 * Checks the GLES 3.2 bindings against the driver by setting state or drawing, then reading the
 * result back through getters, pixel reads or glGetError. JUnit builds a new instance for each
 * test method by default, so each test gets a fresh debug context made current by the gl field,
 * and no state it sets can reach another test. Calls from ES 2.0 to 3.1 go through the shared es
 * binding, and all native memory comes from one automatic arena per instance. Small helpers wrap
 * the usual steps: making a render target, compiling shaders, reading one int, and draining the
 * debug log.
 */
package calveno.opengl;

import static calveno.opengl.EarlierGLES.*;
import static calveno.opengl.GLES2_3_2.*;
import static java.lang.foreign.MemorySegment.NULL;
import static java.lang.foreign.ValueLayout.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.foreign.*;
import java.lang.invoke.MethodHandles;
import java.util.*;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

/**
 * Runs the GLES 3.2 calls on Mesa's driver, each test in a new context that Example makes current.
 */
class GLES2_3_2Test {

	/**
	 * Binding only finds symbols and builds handles, so it works before any context exists; each
	 * call then acts on whatever context the calling thread has current, which is the one this
	 * instance's gl field made.
	 */
	private static final EarlierGLES es = GLES2Loader.load(EarlierGLES.class,
			SymbolLookup.libraryLookup("libGLESv2.so.2", Arena.global()));

	/**
	 * Places vertex n, plus its instance, on pixel n of an 8-pixel row.
	 */
	private static final String POINTS = "void main() { gl_PointSize = 1.0;"
			+ " gl_Position = vec4(float(gl_VertexID + gl_InstanceID) / 4.0 - 0.875, 0.0, 0.0, 1.0); }";

	/**
	 * Runs before each test body, so the context is current by the time any es or gl call is made.
	 */
	private final GLES2_3_2 gl = Example.makeCurrent();
	/**
	 * Segments from this arena are freed only once unreachable, so helpers can return them with no
	 * close step.
	 */
	private final Arena arena = Arena.ofAuto();
	/**
	 * Filled by receive when the driver invokes the debug callback.
	 */
	private final List<String> received = new ArrayList<>();

	/**
	 * One debug log entry; record equality lets asserts compare whole lists. The length is not
	 * kept because the text is read up to its NUL.
	 */
	record Message(int source, int type, int id, int severity, String text) {
	}

	/**
	 * The form of the Iiv and Iuiv setters and getters.
	 */
	interface Call {
		/**
		 * object is the bound target for the texture variants and a sampler name for the sampler
		 * variants, so roundTrip runs the same checks on both.
		 */
		void call(int object, int pname, MemorySegment params);
	}

	@Test
	void loadsFromTheDriverAndNamesAMissingFunction() {
		// A call that reaches the driver and returns no reset shows the binding works with the
		// current context.
		assertEquals(GL_NO_ERROR, gl.glGetGraphicsResetStatus());
		// libEGL has none of the gl functions, so load fails at the first method it looks up.
		// getMethods gives no fixed order, so the message is matched by pattern rather than by a
		// fixed name.
		Exception missing = assertThrows(IllegalArgumentException.class,
				() -> GLES2Loader.load(GLES2_3_2.class, SymbolLookup.libraryLookup("libEGL.so.1", arena)));
		assertTrue(missing.getMessage().matches(".*: gl[A-Z]\\w+"), missing.getMessage());
	}

	@Test
	void debugLogGivesBackInsertedGroupedAndUnmutedMessages() {
		insert(GL_DEBUG_TYPE_MARKER, 1, -1, "frame start");
		// A length of 6 keeps only the first six characters, so "shadow pass" is logged as
		// "shadow".
		insert(GL_DEBUG_TYPE_OTHER, 2, 6, "shadow pass");
		assertEquals(List.of(message(GL_DEBUG_TYPE_MARKER, 1, "frame start"), message(GL_DEBUG_TYPE_OTHER, 2, "shadow")),
				log());

		// Pushing and popping a group each log a message carrying the group's id and text.
		gl.glPushDebugGroup(GL_DEBUG_SOURCE_APPLICATION, 5, -1, arena.allocateFrom("pass"));
		gl.glPopDebugGroup();
		assertEquals(List.of(message(GL_DEBUG_TYPE_PUSH_GROUP, 5, "pass"), message(GL_DEBUG_TYPE_POP_GROUP, 5, "pass")),
				log());
		// Only the default group is left, so this pop underflows; the following log() discards
		// anything the error added.
		gl.glPopDebugGroup();
		assertEquals(GL_STACK_UNDERFLOW, es.glGetError());
		log();

		// Count 0 with NULL ids mutes every id of this source and type at any severity.
		gl.glDebugMessageControl(GL_DEBUG_SOURCE_APPLICATION, GL_DEBUG_TYPE_MARKER, GL_DONT_CARE, 0, NULL, (byte) 0);
		// Mutes only ids 3 and 4 of the OTHER type, so id 5 of that type is still logged.
		gl.glDebugMessageControl(GL_DEBUG_SOURCE_APPLICATION, GL_DEBUG_TYPE_OTHER, GL_DONT_CARE, 2, ints(3, 4),
				(byte) 0);
		insert(GL_DEBUG_TYPE_MARKER, 1, -1, "muted type");
		insert(GL_DEBUG_TYPE_OTHER, 3, -1, "muted id");
		insert(GL_DEBUG_TYPE_OTHER, 5, -1, "kept");
		assertEquals(List.of(message(GL_DEBUG_TYPE_OTHER, 5, "kept")), log());
	}

	@Test
	void debugCallbackReceivesTheMessageAndUserParam() throws ReflectiveOperationException {
		// Matches GLDEBUGPROC: the enums, the id and the length pass as ints, and the message and
		// user parameter pass as addresses.
		FunctionDescriptor form = FunctionDescriptor.ofVoid(JAVA_INT, JAVA_INT, JAVA_INT, JAVA_INT, JAVA_INT, ADDRESS,
				ADDRESS);
		// A lookup made inside this class may bind the private receive method to this instance.
		MemorySegment callback = Linker.nativeLinker()
				.upcallStub(MethodHandles.lookup().bind(this, "receive", form.toMethodType()), form, arena);
		// Serves only as a distinct address for the round trip, so one byte is enough.
		MemorySegment userParam = arena.allocate(1);
		// Synchronous output runs the callback on this thread inside glDebugMessageInsert, so
		// received is filled before the assert.
		es.glEnable(GL_DEBUG_OUTPUT_SYNCHRONOUS);
		gl.glDebugMessageCallback(callback, userParam);
		insert(GL_DEBUG_TYPE_MARKER, 9, -1, "ping");
		assertEquals(List.of("9 ping " + userParam.address()), received);

		MemorySegment pointer = arena.allocate(ADDRESS);
		gl.glGetPointerv(GL_DEBUG_CALLBACK_FUNCTION, pointer);
		assertEquals(callback.address(), pointer.get(ADDRESS, 0).address());
		gl.glGetPointerv(GL_DEBUG_CALLBACK_USER_PARAM, pointer);
		assertEquals(userParam.address(), pointer.get(ADDRESS, 0).address());
	}

	@Test
	void labelsRoundTripOnAProgramAndASync() {
		MemorySegment length = arena.allocate(JAVA_INT);
		MemorySegment label = arena.allocate(64);
		int program = es.glCreateProgram();
		gl.glObjectLabel(GL_PROGRAM, program, -1, arena.allocateFrom("lighting"));
		// The length written excludes the terminator, hence 8 for "lighting".
		gl.glGetObjectLabel(GL_PROGRAM, program, 64, length, label);
		assertEquals("lighting", label.getString(0));
		assertEquals(8, length.get(JAVA_INT, 0));

		MemorySegment sync = es.glFenceSync(GL_SYNC_GPU_COMMANDS_COMPLETE, 0);
		gl.glObjectPtrLabel(sync, -1, arena.allocateFrom("fence"));
		gl.glGetObjectPtrLabel(sync, 64, length, label);
		assertEquals("fence", label.getString(0));
	}

	@Test
	void blendStateIsKeptPerDrawBuffer() {
		// Enabling blend on draw buffer 1 must leave buffer 0 disabled.
		gl.glEnablei(GL_BLEND, 1);
		assertEquals(1, gl.glIsEnabledi(GL_BLEND, 1));
		assertEquals(0, gl.glIsEnabledi(GL_BLEND, 0));
		gl.glDisablei(GL_BLEND, 1);
		assertEquals(0, gl.glIsEnabledi(GL_BLEND, 1));

		// Buffers 1 and 2 get different state while buffer 0 keeps the defaults ONE, ZERO and
		// FUNC_ADD. glBlendFunci sets the RGB and alpha factors alike, whereas the Separate form
		// sets srcRGB SRC_ALPHA, dstRGB ONE, srcAlpha ONE and dstAlpha ONE_MINUS_SRC_ALPHA.
		gl.glBlendFunci(1, GL_DST_COLOR, GL_ZERO);
		gl.glBlendFuncSeparatei(2, GL_SRC_ALPHA, GL_ONE, GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
		gl.glBlendEquationi(1, GL_MAX);
		gl.glBlendEquationSeparatei(2, GL_FUNC_SUBTRACT, GL_MIN);
		gl.glColorMaski(1, (byte) 1, (byte) 0, (byte) 1, (byte) 0);
		assertEquals(List.of(GL_ONE, GL_DST_COLOR, GL_SRC_ALPHA), indexed(GL_BLEND_SRC_RGB));
		assertEquals(List.of(GL_ZERO, GL_ZERO, GL_ONE_MINUS_SRC_ALPHA), indexed(GL_BLEND_DST_ALPHA));
		assertEquals(List.of(GL_FUNC_ADD, GL_MAX, GL_FUNC_SUBTRACT), indexed(GL_BLEND_EQUATION_RGB));
		assertEquals(List.of(GL_FUNC_ADD, GL_MAX, GL_MIN), indexed(GL_BLEND_EQUATION_ALPHA));
		MemorySegment mask = arena.allocate(4);
		es.glGetBooleani_v(GL_COLOR_WRITEMASK, 1, mask);
		assertArrayEquals(new byte[] { 1, 0, 1, 0 }, mask.toArray(JAVA_BYTE));
		assertEquals(GL_NO_ERROR, es.glGetError());

		// GL_MAX_DRAW_BUFFERS is one past the last valid index, so using it as an index is out of
		// range.
		gl.glEnablei(GL_BLEND, got(out -> es.glGetIntegerv(GL_MAX_DRAW_BUFFERS, out)));
		assertEquals(GL_INVALID_VALUE, es.glGetError());
	}

	@Test
	void multiplyBlendsTwoDrawsSeparatedByABarrier() {
		target(1, 1);
		// An advanced equation such as GL_MULTIPLY is only valid when the fragment shader declares
		// the matching blend_support layout.
		program("layout(blend_support_multiply) out; layout(location = 0) out vec4 color;"
				+ " void main() { color = vec4(0.5, 1.0, 0.0, 1.0); }");
		es.glClearColor(0.5f, 0.5f, 0.5f, 1);
		es.glClear(GL_COLOR_BUFFER_BIT);
		gl.glEnablei(GL_BLEND, 0);
		gl.glBlendEquationi(0, GL_MULTIPLY);
		es.glDrawArrays(GL_POINTS, 0, 1);
		// Two draws that blend over the same pixel with an advanced equation need this barrier
		// between them when blending is not coherent.
		gl.glBlendBarrier();
		es.glDrawArrays(GL_POINTS, 0, 1);
		// Clearing leaves about 0.5 per channel. Each draw multiplies red by 0.5 and green by 1.0,
		// so red goes 0.5, 0.25, 0.125 (byte 32), green stays at 0.5 (byte 128), blue is 0 and
		// alpha stays 1.
		assertArrayEquals(new byte[] { 32, (byte) 128, 0, (byte) 255 }, pixels(0, 0, 1, 1));
	}

	@Test
	void baseVertexShiftsWhatIsDrawn() {
		target(8, 1);
		program("out vec4 color; void main() { color = vec4(1.0); }");
		// With no element buffer bound, the indices come from client memory. Base vertex 3 turns
		// indices 0 and 1 into vertices 3 and 4, which POINTS places on pixels 3 and 4.
		gl.glDrawElementsBaseVertex(GL_POINTS, 2, GL_UNSIGNED_INT, ints(0, 1), 3);
		assertEquals("34", lit());
		// The range 0 to 1 bounds the indices before the base vertex is added, so the draw lands
		// on 5 and 6.
		gl.glDrawRangeElementsBaseVertex(GL_POINTS, 0, 1, 2, GL_UNSIGNED_INT, ints(0, 1), 5);
		assertEquals("56", lit());
		// One index plus base 1 gives vertex 1; three instances add 0, 1 and 2 in POINTS, lighting
		// pixels 1, 2 and 3.
		gl.glDrawElementsInstancedBaseVertex(GL_POINTS, 1, GL_UNSIGNED_INT, ints(0), 3, 1);
		assertEquals("123", lit());
		es.glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, got(out -> es.glGenBuffers(1, out)));
		es.glBufferData(GL_ELEMENT_ARRAY_BUFFER, 12, ints(7, 0, 1), GL_STATIC_DRAW);
		// With an element buffer bound, the pointer becomes a byte offset: 4 skips the leading 7,
		// leaving indices 0 and 1, and base 2 lights pixels 2 and 3.
		gl.glDrawElementsBaseVertex(GL_POINTS, 2, GL_UNSIGNED_INT, MemorySegment.ofAddress(4), 2);
		assertEquals("23", lit());

		// Given in argument order: min x, y, z, w, then max x, y, z, w. The query reads them back
		// in the same order.
		float[] box = { -1, -0.5f, 0, 1, 1, 0.5f, 0.25f, 1 };
		gl.glPrimitiveBoundingBox(box[0], box[1], box[2], box[3], box[4], box[5], box[6], box[7]);
		MemorySegment read = arena.allocate(JAVA_FLOAT, 8);
		es.glGetFloatv(GL_PRIMITIVE_BOUNDING_BOX, read);
		assertArrayEquals(box, read.toArray(JAVA_FLOAT));
	}

	@Test
	void copyImageSubDataCopiesARegionAndFramebufferTextureAttaches() {
		int source = texture(GL_TEXTURE_2D);
		es.glTexStorage2D(GL_TEXTURE_2D, 1, GL_RGBA8, 4, 4);
		byte[] data = new byte[64];
		// Texel (x, y) of the 4x4 RGBA8 source starts at byte 16y + 4x.
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) i;
		}
		es.glTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, 4, 4, GL_RGBA, GL_UNSIGNED_BYTE, arena.allocateFrom(JAVA_BYTE, data));
		int destination = target(4, 4);
		// Copies the 2x2 texels at (1,1) to (0,0). Destination row 0 is therefore source bytes 20
		// to 27 and row 1 is bytes 36 to 43, read through the framebuffer that target() left
		// bound.
		gl.glCopyImageSubData(source, GL_TEXTURE_2D, 0, 1, 1, 0, destination, GL_TEXTURE_2D, 0, 0, 0, 0, 2, 2, 1);
		assertArrayEquals(Arrays.copyOfRange(data, 20, 28), pixels(0, 0, 2, 1));
		assertArrayEquals(Arrays.copyOfRange(data, 36, 44), pixels(0, 1, 2, 1));
		// A region starting at (3,3) runs past the 4-texel source.
		gl.glCopyImageSubData(source, GL_TEXTURE_2D, 0, 3, 3, 0, destination, GL_TEXTURE_2D, 0, 0, 0, 0, 2, 2, 1);
		assertEquals(GL_INVALID_VALUE, es.glGetError());

		int array = texture(GL_TEXTURE_2D_ARRAY);
		es.glTexStorage3D(GL_TEXTURE_2D_ARRAY, 1, GL_RGBA8, 4, 4, 2);
		// Attaching a whole array texture through glFramebufferTexture makes the attachment
		// layered.
		gl.glFramebufferTexture(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, array, 0);
		assertEquals(1, layered());
	}

	@Test
	void robustReadsRefuseTooSmallBuffers() {
		target(2, 2);
		es.glClearColor(1, 0, 0, 1);
		es.glClear(GL_COLOR_BUFFER_BIT);
		MemorySegment pixels = arena.allocate(16);
		// A 2x2 RGBA8 read needs 16 bytes, so a bufSize of 15 is refused. The allocation is
		// zero-filled, so the next assert can tell that nothing was written.
		gl.glReadnPixels(0, 0, 2, 2, GL_RGBA, GL_UNSIGNED_BYTE, 15, pixels);
		assertEquals(GL_INVALID_OPERATION, es.glGetError());
		assertArrayEquals(new byte[16], pixels.toArray(JAVA_BYTE), "nothing written");
		gl.glReadnPixels(0, 0, 2, 2, GL_RGBA, GL_UNSIGNED_BYTE, 16, pixels);
		// The last pixel's bytes FF 00 00 FF read as the same int in either byte order.
		assertEquals(0xFF0000FF, pixels.get(JAVA_INT, 12));

		int program = program("layout(location = 0) uniform float f; layout(location = 1) uniform int i;"
				+ " layout(location = 2) uniform uint u; out vec4 color;"
				+ " void main() { color = vec4(f, float(i), float(u), 1.0); }");
		es.glUniform1f(0, 0.75f);
		es.glUniform1i(1, -3);
		// 4,000,000,000 exceeds int range; the cast keeps the low 32 bits, which the driver reads
		// as that uint.
		es.glUniform1ui(2, (int) 4_000_000_000L);
		MemorySegment value = arena.allocate(JAVA_INT);
		// One 4-byte slot serves the float, int and uint reads; a bufSize of 4 fits exactly one
		// value.
		gl.glGetnUniformfv(program, 0, 4, value);
		assertEquals(0.75f, value.get(JAVA_FLOAT, 0));
		gl.glGetnUniformiv(program, 1, 4, value);
		assertEquals(-3, value.get(JAVA_INT, 0));
		gl.glGetnUniformuiv(program, 2, 4, value);
		assertEquals(4_000_000_000L, Integer.toUnsignedLong(value.get(JAVA_INT, 0)));
		// 3 bytes cannot hold one float.
		gl.glGetnUniformfv(program, 0, 3, value);
		assertEquals(GL_INVALID_OPERATION, es.glGetError());
	}

	@Test
	void integerBorderColoursRoundTripOnTexturesAndSamplers() {
		texture(GL_TEXTURE_2D);
		// The texture is bound to GL_TEXTURE_2D, so the target serves as the object.
		roundTrip(GL_TEXTURE_2D, gl::glTexParameterIiv, gl::glGetTexParameterIiv, gl::glTexParameterIuiv,
				gl::glGetTexParameterIuiv);
		roundTrip(got(out -> es.glGenSamplers(1, out)), gl::glSamplerParameterIiv, gl::glGetSamplerParameterIiv,
				gl::glSamplerParameterIuiv, gl::glGetSamplerParameterIuiv);
	}

	@Test
	void textureBuffersBindWholeAndAlignedRanges() {
		int buffer = got(out -> es.glGenBuffers(1, out));
		es.glBindBuffer(GL_TEXTURE_BUFFER, buffer);
		// NULL data only reserves 1024 bytes.
		es.glBufferData(GL_TEXTURE_BUFFER, 1024, NULL, GL_STATIC_DRAW);
		texture(GL_TEXTURE_BUFFER);
		int[] store = { GL_TEXTURE_BUFFER_DATA_STORE_BINDING, GL_TEXTURE_BUFFER_OFFSET, GL_TEXTURE_BUFFER_SIZE };
		gl.glTexBuffer(GL_TEXTURE_BUFFER, GL_R32F, buffer);
		assertEquals(List.of(buffer, 0, 1024), level(GL_TEXTURE_BUFFER, store));
		int alignment = got(out -> es.glGetIntegerv(GL_TEXTURE_BUFFER_OFFSET_ALIGNMENT, out));
		gl.glTexBufferRange(GL_TEXTURE_BUFFER, GL_R32F, buffer, alignment, 256);
		assertEquals(List.of(buffer, alignment, 256), level(GL_TEXTURE_BUFFER, store));
		// This offset is not a multiple of the alignment as long as that alignment exceeds 1.
		gl.glTexBufferRange(GL_TEXTURE_BUFFER, GL_R32F, buffer, alignment + 1, 256);
		assertEquals(GL_INVALID_VALUE, es.glGetError());
	}

	@Test
	void multisampleArrayStorageReadsBack() {
		texture(GL_TEXTURE_2D_MULTISAMPLE_ARRAY);
		// 4 samples, 8x4, 3 layers, with fixed sample locations.
		gl.glTexStorage3DMultisample(GL_TEXTURE_2D_MULTISAMPLE_ARRAY, 4, GL_RGBA8, 8, 4, 3, (byte) 1);
		assertEquals(List.of(4, 8, 4, 3, 1), level(GL_TEXTURE_2D_MULTISAMPLE_ARRAY, GL_TEXTURE_SAMPLES,
				GL_TEXTURE_WIDTH, GL_TEXTURE_HEIGHT, GL_TEXTURE_DEPTH, GL_TEXTURE_FIXED_SAMPLE_LOCATIONS));
		// Storage set by glTexStorage is immutable, so a second call on the same texture would
		// fail for that reason instead of for depth 0.
		texture(GL_TEXTURE_2D_MULTISAMPLE_ARRAY);
		gl.glTexStorage3DMultisample(GL_TEXTURE_2D_MULTISAMPLE_ARRAY, 4, GL_RGBA8, 8, 4, 0, (byte) 1);
		assertEquals(GL_INVALID_VALUE, es.glGetError());
	}

	@Test
	void sampleShadingPatchesAndTheNewStagesWork() {
		gl.glMinSampleShading(0.25f);
		// got reads four raw bytes as an int, so the float value is recovered from its bits.
		assertEquals(0.25f, Float.intBitsToFloat(got(out -> es.glGetFloatv(GL_MIN_SAMPLE_SHADING_VALUE, out))));
		// The value is clamped to the range 0 to 1.
		gl.glMinSampleShading(3);
		assertEquals(1f, Float.intBitsToFloat(got(out -> es.glGetFloatv(GL_MIN_SAMPLE_SHADING_VALUE, out))));

		// The valid range runs from 1 to GL_MAX_PATCH_VERTICES, so 0 and max + 1 both fail.
		gl.glPatchParameteri(GL_PATCH_VERTICES, 4);
		assertEquals(4, got(out -> es.glGetIntegerv(GL_PATCH_VERTICES, out)));
		gl.glPatchParameteri(GL_PATCH_VERTICES, 0);
		assertEquals(GL_INVALID_VALUE, es.glGetError());
		gl.glPatchParameteri(GL_PATCH_VERTICES, got(out -> es.glGetIntegerv(GL_MAX_PATCH_VERTICES, out)) + 1);
		assertEquals(GL_INVALID_VALUE, es.glGetError());

		shader(GL_GEOMETRY_SHADER, "layout(points) in; layout(points, max_vertices = 1) out;"
				+ " void main() { gl_Position = gl_in[0].gl_Position; EmitVertex(); }");
		shader(GL_TESS_CONTROL_SHADER, "layout(vertices = 4) out;"
				+ " void main() { gl_out[gl_InvocationID].gl_Position = gl_in[gl_InvocationID].gl_Position; }");
		shader(GL_TESS_EVALUATION_SHADER, "layout(quads) in; void main() { gl_Position = gl_in[0].gl_Position; }");
	}

	@Test
	void astcCubeMapArrayAndStencilTexturesAreAccepted() {
		texture(GL_TEXTURE_2D);
		// 12x12 blocks of 16 bytes: ceil(256/12) = 22 per side gives 22 * 22 * 16 = 7744 bytes.
		es.glCompressedTexImage2D(GL_TEXTURE_2D, 0, GL_COMPRESSED_RGBA_ASTC_12x12, 256, 256, 0, 7744, arena.allocate(7744));
		assertEquals(GL_NO_ERROR, es.glGetError());
		// 4x4 blocks need 64 * 64 * 16 = 65536 bytes, so 65535 is the wrong size.
		es.glCompressedTexImage2D(GL_TEXTURE_2D, 0, GL_COMPRESSED_RGBA_ASTC_4x4, 256, 256, 0, 65535, arena.allocate(65535));
		assertEquals(GL_INVALID_VALUE, es.glGetError());

		texture(GL_TEXTURE_CUBE_MAP_ARRAY);
		// A depth of 12 layer-faces makes two cubes, since the depth must be a multiple of 6.
		es.glTexStorage3D(GL_TEXTURE_CUBE_MAP_ARRAY, 1, GL_RGBA8, 16, 16, 12);
		texture(GL_TEXTURE_2D);
		es.glTexStorage2D(GL_TEXTURE_2D, 1, GL_STENCIL_INDEX8, 4, 4);
		assertEquals(GL_NO_ERROR, es.glGetError());
	}

	private void receive(int source, int type, int id, int severity, int length, MemorySegment message,
			MemorySegment userParam) {
		// The message arrives as a zero-length segment. Its length excludes the NUL, so it is
		// widened to length + 1 before reading the string.
		received.add(id + " " + message.reinterpret(length + 1).getString(0) + " " + userParam.address());
	}

	private void insert(int type, int id, int length, String text) {
		gl.glDebugMessageInsert(GL_DEBUG_SOURCE_APPLICATION, type, id, GL_DEBUG_SEVERITY_NOTIFICATION, length,
				arena.allocateFrom(text));
	}

	private static Message message(int type, int id, String text) {
		return new Message(GL_DEBUG_SOURCE_APPLICATION, type, id, GL_DEBUG_SEVERITY_NOTIFICATION, text);
	}

	/**
	 * Reads, and so empties, the debug log.
	 */
	private List<Message> log() {
		// Five 16-int arrays share one segment: sources, types, ids, severities and lengths, each
		// 64 bytes from the last, which is where the asSlice offsets come from.
		MemorySegment fields = arena.allocate(JAVA_INT, 5 * 16);
		MemorySegment text = arena.allocate(1 << 16);
		int count = gl.glGetDebugMessageLog(16, 1 << 16, fields, fields.asSlice(64), fields.asSlice(128),
				fields.asSlice(192), fields.asSlice(256), text);
		int[] f = fields.toArray(JAVA_INT);
		List<Message> messages = new ArrayList<>();
		// Each returned length includes the NUL, so adding it moves to the next string: "frame
		// start" has length 12, so the next text starts at offset 12.
		for (int i = 0, offset = 0; i < count; offset += f[64 + i++]) {
			messages.add(new Message(f[i], f[16 + i], f[32 + i], f[48 + i], text.getString(offset)));
		}
		return messages;
	}

	/**
	 * Sets a signed and an unsigned border colour and GL_CLAMP_TO_BORDER, and reads each back.
	 */
	private void roundTrip(int object, Call setI, Call getI, Call setUi, Call getUi) {
		MemorySegment read = arena.allocate(JAVA_INT, 4);
		// Checks the signed path with negative components.
		setI.call(object, GL_TEXTURE_BORDER_COLOR, ints(-1, 2, -3, 4));
		getI.call(object, GL_TEXTURE_BORDER_COLOR, read);
		assertArrayEquals(new int[] { -1, 2, -3, 4 }, read.toArray(JAVA_INT));
		// 0x80000000 sets the high bit, so the unsigned path must keep all 32 bits.
		setUi.call(object, GL_TEXTURE_BORDER_COLOR, ints(0x80000000, 5, 6, 7));
		getUi.call(object, GL_TEXTURE_BORDER_COLOR, read);
		assertArrayEquals(new int[] { 0x80000000, 5, 6, 7 }, read.toArray(JAVA_INT));
		// The integer setter also takes ordinary parameters such as the wrap mode.
		setI.call(object, GL_TEXTURE_WRAP_S, ints(GL_CLAMP_TO_BORDER));
		getI.call(object, GL_TEXTURE_WRAP_S, read);
		assertEquals(GL_CLAMP_TO_BORDER, read.get(JAVA_INT, 0));
	}

	private MemorySegment ints(int... values) {
		return arena.allocateFrom(JAVA_INT, values);
	}

	/**
	 * Runs a call that writes one int, such as a glGen* or a glGet*, and returns that int.
	 */
	private int got(Consumer<MemorySegment> call) {
		// A float getter also fits here, since a float is 4 bytes.
		MemorySegment out = arena.allocate(JAVA_INT);
		call.accept(out);
		return out.get(JAVA_INT, 0);
	}

	private List<Integer> indexed(int pname) {
		// Reads draw buffers 0 to 2, so at least three draw buffers are assumed.
		return List.of(0, 1, 2).stream().map(i -> got(out -> es.glGetIntegeri_v(pname, i, out))).toList();
	}

	private List<Integer> level(int target, int... pnames) {
		// Queries level 0 of the texture bound to target.
		return Arrays.stream(pnames).mapToObj(p -> got(out -> es.glGetTexLevelParameteriv(target, 0, p, out))).toList();
	}

	private int layered() {
		return got(out -> es.glGetFramebufferAttachmentParameteriv(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0,
				GL_FRAMEBUFFER_ATTACHMENT_LAYERED, out));
	}

	private int texture(int target) {
		int texture = got(out -> es.glGenTextures(1, out));
		// Binding makes the later texture calls on this target act on the new texture.
		es.glBindTexture(target, texture);
		return texture;
	}

	/**
	 * Makes a new RGBA8 texture the colour target of a new framebuffer, and returns the texture.
	 */
	private int target(int width, int height) {
		int texture = texture(GL_TEXTURE_2D);
		es.glTexStorage2D(GL_TEXTURE_2D, 1, GL_RGBA8, width, height);
		// Binding to GL_FRAMEBUFFER sets both draw and read, so pixels() reads this texture.
		es.glBindFramebuffer(GL_FRAMEBUFFER, got(out -> es.glGenFramebuffers(1, out)));
		gl.glFramebufferTexture(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, texture, 0);
		// A viewport matching the size lets POINTS put vertex n on pixel n, since pixel n's centre
		// in an 8-wide row is n / 4 - 0.875.
		es.glViewport(0, 0, width, height);
		return texture;
	}

	private byte[] pixels(int x, int y, int width, int height) {
		// 4 bytes per RGBA8 pixel, computed in long.
		MemorySegment pixels = arena.allocate(4L * width * height);
		es.glReadPixels(x, y, width, height, GL_RGBA, GL_UNSIGNED_BYTE, pixels);
		return pixels.toArray(JAVA_BYTE);
	}

	/**
	 * Returns the positions of the lit pixels in the 8-pixel row, and clears it.
	 */
	private String lit() {
		byte[] row = pixels(0, 0, 8, 1);
		// Clearing lets the next draw start on a blank row.
		es.glClearColor(0, 0, 0, 0);
		es.glClear(GL_COLOR_BUFFER_BIT);
		String lit = "";
		for (int x = 0; x < 8; x++) {
			// A pixel counts as lit when its red byte is non-zero, because the fragment shader
			// writes white.
			lit += row[4 * x] != 0 ? x : "";
		}
		return lit;
	}

	private int shader(int type, String body) {
		String source = "#version 320 es\nprecision highp float;\n" + body;
		int shader = es.glCreateShader(type);
		// Passes a pointer to one char pointer; NULL lengths make the source end at its NUL.
		es.glShaderSource(shader, 1, arena.allocateFrom(ADDRESS, arena.allocateFrom(source)), NULL);
		es.glCompileShader(shader);
		// The source is passed as the failure message.
		assertEquals(1, got(out -> es.glGetShaderiv(shader, GL_COMPILE_STATUS, out)), source);
		return shader;
	}

	/**
	 * Links and uses a program of POINTS and the given fragment shader.
	 */
	private int program(String fragment) {
		int program = es.glCreateProgram();
		es.glAttachShader(program, shader(GL_VERTEX_SHADER, POINTS));
		es.glAttachShader(program, shader(GL_FRAGMENT_SHADER, fragment));
		es.glLinkProgram(program);
		// Link status 1 means the link succeeded; the program is used only afterwards, so later
		// draws and uniform calls target it.
		assertEquals(1, got(out -> es.glGetProgramiv(program, GL_LINK_STATUS, out)));
		es.glUseProgram(program);
		return program;
	}
}
