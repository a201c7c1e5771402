package com.lanravo.goapkiceblue.bubble;

/**
 * State for the rendering loop
 */
enum RenderPhase {
	/**
	 * Setup makes the next frame run setup(), which switches to Running.
	 */
	Setup, Running;
}
