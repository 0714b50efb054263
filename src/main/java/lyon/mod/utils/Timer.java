/*
 * Counts ticks and runs a listener after a set number of them, either once or repeatedly.
 * startTimer registers the timer on the Forge event bus, onUpdate passes END-phase ticks of the
 * chosen type to update, and stopTimer unregisters it. For CUSTOM no type is set and nothing is
 * registered, so the owner must call update directly.
 */
package lyon.mod.utils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent.Type;

public class Timer
{
    private int timer;
    private boolean isRunning;
    private int delay;
    private boolean repeat;
    private Runnable listener;
    private Type type;

    /**
     * delay must be at least 1. update increments the count before comparing, so a delay of 0 is
     * already passed on the first call.
     */
    public Timer(Timer.UpdateTypes type, int delay, boolean repeat, Runnable listener)
    {
        this.delay = delay;
        this.repeat = repeat;
        this.listener = listener;

        if(type != Timer.UpdateTypes.CUSTOM)
        {
            if(type == Timer.UpdateTypes.CLIENT_TICK)
            {
                this.type = Type.CLIENT;
            }
            else if(type == Timer.UpdateTypes.PLAYER_TICK)
            {
                this.type = Type.PLAYER;
            }
            else if(type == Timer.UpdateTypes.RENDER_TICK)
            {
                this.type = Type.RENDER;
            }
            else if(type == Timer.UpdateTypes.SERVER_TICK)
            {
                this.type = Type.SERVER;
            }
            else if(type == Timer.UpdateTypes.WORLD_TICK)
            {
                this.type = Type.WORLD;
            }
        }
    }

    /**
     * The count is not reset here or in stopTimer, so a restarted timer continues from where it
     * stopped.
     */
    public void startTimer()
    {
        this.isRunning = true;

        if(this.type != null)
        {
            MinecraftForge.EVENT_BUS.register(this);
        }
    }

    public void stopTimer()
    {
        this.isRunning = false;

        if(this.type != null)
        {
            MinecraftForge.EVENT_BUS.unregister(this);
        }
    }

    public void update()
    {
        if(this.isRunning)
        {
            ++this.timer;
            // Example: with delay 20, the listener runs on the 20th update and the count goes back
            // to 0. With repeat true it then fires every 20 updates; with repeat false stopTimer
            // follows the first run.
            if(this.timer == this.delay)
            {
                this.listener.run();
                this.timer = 0;
                if(!this.repeat)
                {
                    this.stopTimer();
                }
            }
        }
    }

    public int getTime()
    {
        return this.timer;
    }

    public int getDelay()
    {
        return this.delay;
    }

    public boolean isRunning()
    {
        return this.isRunning;
    }

    @SubscribeEvent
    public void onUpdate(TickEvent event)
    {
        // Only the END phase counts, so each tick advances the timer once.
        if(event.type == this.type && event.phase == TickEvent.Phase.END)
        {
            this.update();
        }
    }

    public enum UpdateTypes
    {
        CUSTOM(0),
        RENDER_TICK(1),
        WORLD_TICK(2),
        CLIENT_TICK(3),
        PLAYER_TICK(4),
        SERVER_TICK(5);

        private int id;

        UpdateTypes(int id)
        {
            this.id = id;
        }

        public int getID()
        {
            return this.id;
        }
    }
}
