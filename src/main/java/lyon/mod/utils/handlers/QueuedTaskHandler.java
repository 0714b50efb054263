/*
 * Runs deferred tasks for one side at the start of that side's tick. addTaskToQueue stores a task
 * only if it names this handler's side, and executeQueuedRunnables runs the stored tasks in the
 * order they were added, then clears them.
 */
package lyon.mod.utils.handlers;

import java.util.Stack;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class QueuedTaskHandler {

	private Side side;
	
	private Stack<Runnable> stack;
	
	private boolean isExecuting;
	
	public QueuedTaskHandler(Side side) {
		this.isExecuting = false;
		this.stack = new Stack<Runnable>();
		this.side = side;
		
	}
	
	public void addTaskToQueue(Side s, Runnable r) {
		
		// Tasks added while the queue is running are dropped, because the list is cleared right
		// after the run.
		if(!isExecuting) {
			if(s == side)
				stack.add(r);
		}
		
	}
	
	@SubscribeEvent
	public void executeQueuedRunnables(TickEvent event) {

		if(event.phase == TickEvent.Phase.START && ((side == Side.CLIENT && event.type == TickEvent.Type.CLIENT) || (side == Side.SERVER && event.type == TickEvent.Type.SERVER))) {

			isExecuting = true;
			
			for(int i = 0; i < stack.size(); i++) 
				stack.get(i).run();
			
			stack.clear();
			
			isExecuting = false;		
			
			
		}
			
		
	}
	
}
