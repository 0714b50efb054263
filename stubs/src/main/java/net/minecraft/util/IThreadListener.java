// Stand-in for the host interface net.minecraft.util.IThreadListener (Minecraft/Forge is not available here).
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

/** A main thread that takes work from other threads and runs it at the start of its next tick. */
public interface IThreadListener {

	ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule);
}
