package calveno.opengl;

import static java.lang.foreign.ValueLayout.*;

import java.lang.foreign.*;
import java.lang.invoke.MethodHandle;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Binds an interface of C calls, such as GLES2_3_2, to a native library.
 */
public final class GLES2Loader {

	/**
	 * int, float and long stand for their C counterparts (long for GLintptr and GLsizeiptr), byte
	 * for GLboolean, and MemorySegment for any pointer.
	 */
	private static final Map<Class<?>, MemoryLayout> LAYOUTS = Map.of(int.class, JAVA_INT, float.class, JAVA_FLOAT,
			long.class, JAVA_LONG, byte.class, JAVA_BYTE, MemorySegment.class, ADDRESS);

	private GLES2Loader() {
	}

	/**
	 * Binds every method of api, inherited ones too, to the function of the same name that lookup
	 * finds. A call runs on the calling thread, so for GL calls a context must be current there.
	 * The lookup's arena must outlive the returned object.
	 *
	 * @throws IllegalArgumentException naming the first function that lookup lacks
	 */
	public static <T> T load(Class<T> api, SymbolLookup lookup) {
		// Keyed by the interface's Method objects, which are the ones the proxy passes back to the
		// handler, inherited methods included.
		Map<Method, MethodHandle> handles = new HashMap<>();
		for (Method method : api.getMethods()) {
			// The first missing name ends the load, so no proxy is made with some methods left
			// unbound.
			MemorySegment function = lookup.find(method.getName())
					.orElseThrow(() -> new IllegalArgumentException("Native function not found: " + method.getName()));
			MemoryLayout[] parameters = new MemoryLayout[method.getParameterCount()];
			for (int i = 0; i < parameters.length; i++) {
				// Every parameter and return type must be one of LAYOUTS' keys; any other type
				// leaves a null layout here.
				parameters[i] = LAYOUTS.get(method.getParameterTypes()[i]);
			}
			FunctionDescriptor descriptor = method.getReturnType() == void.class ? FunctionDescriptor.ofVoid(parameters)
					: FunctionDescriptor.of(LAYOUTS.get(method.getReturnType()), parameters);
			handles.put(method, Linker.nativeLinker().downcallHandle(function, descriptor));
		}
		return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] { api },
				(proxy, method, args) -> handles.get(method).invokeWithArguments(args == null ? new Object[0] : args)));
	}
}
