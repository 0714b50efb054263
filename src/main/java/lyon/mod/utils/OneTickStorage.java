/*
 * Key/value store that is emptied at the END phase of each tick of its own side, so values stored
 * during a tick last only until that tick ends. onTick runs only if the object is registered on an
 * event bus.
 */
package lyon.mod.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class OneTickStorage
{
    private Side side;
    private final Map<Object, Object> storage = new HashMap<>();

    public OneTickStorage(Side side)
    {
        this.side = side;
    }

    /**
     * A null key is ignored without error, and a repeated key replaces the earlier value.
     */
    public void addToStorage(Object key, Object value)
    {
        if(key != null)
        {
            this.storage.put(key, value);
        }
    }

    public Object getValue(Object key)
    {
        if(key != null)
        {
            // Walks the HashMap's key and value views by index, which line up because both iterate
            // in the same order. Returns null both for a missing key and for a stored null.
            for(int i = 0; i < this.storage.size(); ++i)
            {
                if(this.storage.keySet().toArray()[i].equals(key))
                {
                    return this.storage.values().toArray()[i];
                }
            }
        }

        return null;

    }

    @SubscribeEvent
    public void onTick(TickEvent event)
    {
        if(event.phase == TickEvent.Phase.END && (this.side == Side.CLIENT && event.type == TickEvent.Type.CLIENT || this.side == Side.SERVER && event.type == TickEvent.Type.SERVER))
        {
            this.storage.clear();
        }
    }
}
