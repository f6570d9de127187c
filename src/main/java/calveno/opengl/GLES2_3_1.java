package calveno.opengl;

/**
 * Stands for OpenGL ES 2.0 to 3.1, which GLES2_3_2 builds on. It declares none of their
 * constants or calls: GLES2_3_2 uses none, so a caller binds its own interface for them.
 */
public interface GLES2_3_1 {
}
