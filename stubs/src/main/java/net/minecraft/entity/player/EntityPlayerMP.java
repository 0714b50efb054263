// Stand-in for the host class net.minecraft.entity.player.EntityPlayerMP (Minecraft/Forge is not available here).
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraft.util.NonNullList;
import net.minecraft.stats.RecipeBookServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {

	public NetHandlerPlayServer field_71135_a;
	private final RecipeBookServer recipeBook = new RecipeBookServer();

	public EntityPlayerMP(World worldIn, String name)
	{
		super(worldIn, name);
		this.field_71135_a = new NetHandlerPlayServer(this);
	}

	public WorldServer func_71121_q()
	{
		return (WorldServer) this.field_70170_p;
	}

	public RecipeBookServer func_192037_E()
	{
		return this.recipeBook;
	}

	/**
	 * This sends one SPacketSetSlot per slot, where the host sends one SPacketWindowItems plus the
	 * stack held on the cursor.
	 */
	@Override
	public void func_71110_a(Container containerToSend, NonNullList<ItemStack> itemsList)
	{
		for (int i = 0; i < itemsList.size(); ++i)
		{
			this.func_71111_a(containerToSend, i, itemsList.get(i));
		}
	}

	@Override
	public void func_71111_a(Container containerToSend, int slotInd, ItemStack stack)
	{
		this.field_71135_a.func_147359_a(new SPacketSetSlot(containerToSend.field_75152_c, slotInd, stack));
	}

	/**
	 * This is ignored here, whereas the host sends an SPacketWindowProperty.
	 */
	@Override
	public void func_71112_a(Container containerIn, int varToUpdate, int newValue)
	{
	}
}
