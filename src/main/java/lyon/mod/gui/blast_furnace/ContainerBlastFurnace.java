/*
 * Binds a blast furnace's item handler and the player's inventory into one slot container, and
 * keeps four furnace values in step between server and client. On the server, sendFields pushes
 * tile fields 0 to 3 to every listener and caches them. On the client, func_75137_b writes each
 * received value back into the local tile entity. func_82846_b moves a shift-clicked stack into
 * the other inventory in two reverse sweeps: the first tops up matching partial stacks, and the
 * second fills empty slots.
 */
package lyon.mod.gui.blast_furnace;

import lyon.mod.blocks.blast_furnace.TileEntityBlastFurnace;
import lyon.mod.gui.blast_furnace.slots.SlotBlastFurnaceFuel;
import lyon.mod.gui.blast_furnace.slots.SlotBlastFurnaceInput1;
import lyon.mod.gui.blast_furnace.slots.SlotBlastFurnaceInput2;
import lyon.mod.gui.blast_furnace.slots.SlotBlastFurnaceOutput;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.IItemHandler;

public class ContainerBlastFurnace extends Container
{
	private final TileEntityBlastFurnace tileentity;

	/**
	 * These hold the last values sent for tile fields 2, 3, 0 and 1, in declaration order. They
	 * are compared only when sendFields checks for changes.
	 */
	private int cookTime;
	private int totalCookTime;
	private int burnTime;
	private int currentBurnTime;

	public ContainerBlastFurnace(InventoryPlayer player, TileEntityBlastFurnace tileentity)
	{
		this.tileentity = tileentity;

		// Add my inventory:
		IItemHandler handler = tileentity.getItemHandler();

		// Slots 0 to 3 are the furnace slots in handler order. isPlayerSlot compares every slot
		// against slot 1.
		this.func_75146_a(new SlotBlastFurnaceInput1(handler, 0, 53, 11));
		this.func_75146_a(new SlotBlastFurnaceInput2(handler, 1, 53, 59));
		this.func_75146_a(new SlotBlastFurnaceFuel(handler, 2, 7, 35));
		this.func_75146_a(new SlotBlastFurnaceOutput(tileentity, handler, 3, 108, 36));

		// Slots 4 to 30 hold player indices 9 to 35. For example, y=1 and x=2 gives index 20,
		// drawn at (44, 102).
		for(int y = 0; y < 3; y++)
		{
			for(int x = 0; x < 9; x++)
			{
				this.func_75146_a(new Slot(player, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
			}
		}
		for(int x = 0; x < 9; x++)
		{
			this.func_75146_a(new Slot(player, x, 8 + x * 18, 142));
		}
	}

	@Override // Sera chamado a cada tick do servidor
	public void func_75142_b()
	{
		super.func_75142_b();
		// Because false is passed, all four values are resent on each call, even when they are
		// unchanged.
		this.sendFields(false);
	}

	@Override
	public void func_75132_a(IContainerListener listener)
	{
		super.func_75132_a(listener);
		this.sendFields(false);
	}

	/**
	 * With true, a value is sent only if it differs from the cache. With false, every value goes
	 * to every listener. The cache is refreshed after the loop, so every listener is compared
	 * against the same old values.
	 */
	public void sendFields(boolean checkForChanges
	)
	{
		for(int i = 0; i < field_75149_d.size(); ++i)
		{
			IContainerListener listener = field_75149_d.get(i);
			if(this.cookTime != this.tileentity.getField(2) || !checkForChanges)
			{
				// The property id equals the tile field index, so the client can hand it straight
				// to setField.
				listener.func_71112_a(this, 2, this.tileentity.getField(2));
			}
			if(this.burnTime != this.tileentity.getField(0) || !checkForChanges)
			{
				listener.func_71112_a(this, 0, this.tileentity.getField(0));
			}
			if(this.currentBurnTime != this.tileentity.getField(1) || !checkForChanges)
			{
				listener.func_71112_a(this, 1, this.tileentity.getField(1));
			}
			
			if(this.totalCookTime != this.tileentity.getField(3) || !checkForChanges)
			{
				listener.func_71112_a(this, 3, this.tileentity.getField(3));
			}
		}

		this.cookTime = this.tileentity.getField(2);
		this.burnTime = this.tileentity.getField(0);
		this.currentBurnTime = this.tileentity.getField(1);
		this.totalCookTime = this.tileentity.getField(3);
	}

	@SideOnly(Side.CLIENT)
	@Override //Recebera coisas do servidor
	public void func_75137_b(int id, int data)
	{
		this.tileentity.setField(id, data);
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return this.tileentity.isUsableByPlayer(playerIn);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		Slot source = this.func_75139_a(index);
		ItemStack sourceStack = source.func_75211_c();
		int inventorySize = this.func_75138_a().size();

		// The method acts only when the slot is not the empty constant and func_82869_a allows the
		// player. Otherwise it returns empty and changes nothing.
		if(!(source.func_75211_c()==ItemStack.field_190927_a) && this.func_75139_a(index).func_82869_a(playerIn))
		{
			int count = source.func_75211_c().func_190916_E();
			boolean isPlayerSlot = isPlayerSlot(index);
			// Percorre duas vezes todos os slots do container
			for(int i = 2 * inventorySize; count > 0 && i >= 0; i--)
			{
				// Considera apenas os slots do outro inventario
				if(isPlayerSlot(i % inventorySize) != isPlayerSlot)
				{
					// This branch needs i below inventorySize, so it runs only in the second
					// sweep. With 40 slots, i runs from 80 down to 41 for partial stacks and from
					// 39 down to 0 for empty slots. i = 40 matches neither branch.
					if(this.func_75139_a(i % inventorySize).func_75211_c().func_190926_b()
							&& this.func_75139_a(i % inventorySize).func_75214_a(sourceStack) && i < inventorySize)
					{ // Procura um slot vazio no outro inventario a partir do ultimo slot
						// If count exceeds func_178170_b for the source, the slot gets exactly
						// that amount. For example, count 70 with a limit of 64 places 64 and
						// leaves 6.
						if(count > this.func_75139_a(i % inventorySize).func_178170_b(sourceStack))
						{
							ItemStack s = new ItemStack(sourceStack.func_77973_b(), this.func_75139_a(i % inventorySize).func_178170_b(sourceStack), sourceStack.func_77960_j());
							s.func_77982_d(sourceStack.func_77978_p());
							this.func_75139_a(i % inventorySize).func_75215_d(s);
							count -= this.func_75139_a(i % inventorySize).func_178170_b(sourceStack);
						} else if(count > sourceStack.func_77976_d())
						{
							ItemStack s = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_77976_d(), sourceStack.func_77960_j());
							s.func_77982_d(sourceStack.func_77978_p());
							this.func_75139_a(i % inventorySize).func_75215_d(s);
							count -= sourceStack.func_77976_d();
						} else
						{
							ItemStack s = new ItemStack(sourceStack.func_77973_b(), count, sourceStack.func_77960_j());
							s.func_77982_d(sourceStack.func_77978_p());
							this.func_75139_a(i % inventorySize).func_75215_d(s);
							count = 0;
						}

					}
					// Procura um slot com uma quantidade menor do que o possivel
					else if(!this.func_75139_a(i % inventorySize).func_75211_c().func_190926_b() && this.func_75139_a(i % inventorySize).func_75214_a(sourceStack)
							&& i > inventorySize && areItemStacksEqual(sourceStack, this.func_75139_a(i % inventorySize).func_75211_c()))
					{
						// The slot amount plus count, minus func_178170_b, becomes the new count.
						// For example, 50 plus 30 with a limit of 64 fills the slot to 64 and
						// leaves 16.
						if(this.func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count > this.func_75139_a(i % inventorySize).func_178170_b(sourceStack))
						{ // Se ja tiver uma quantidade maior que o item stack level, passe pra o proximo
							ItemStack s = new ItemStack(sourceStack.func_77973_b(), this.func_75139_a(i % inventorySize).func_178170_b(sourceStack), sourceStack.func_77960_j());
							s.func_77982_d(sourceStack.func_77978_p());
							count = this.func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count - this.func_75139_a(i % inventorySize).func_178170_b(sourceStack); // Pega a quantidade restante
							this.func_75139_a(i % inventorySize).func_75215_d(s);
						} else if(this.func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count > sourceStack.func_77976_d())
						{ // Se nao tem ainda a quantidade necessaria no slot atual, adicione mais uma quantidade menor ou igual ao stack level
							ItemStack s = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_77976_d(), sourceStack.func_77960_j());
							s.func_77982_d(sourceStack.func_77978_p());
							count = this.func_75139_a(i % inventorySize).func_75211_c().func_190916_E() + count - sourceStack.func_77976_d();
							this.func_75139_a(i % inventorySize).func_75215_d(s);
						} else
						{
							ItemStack s = new ItemStack(sourceStack.func_77973_b(), this.func_75139_a(i % inventorySize).func_75211_c().func_190916_E()
									+ count, sourceStack.func_77960_j());
							s.func_77982_d(sourceStack.func_77978_p());
							this.func_75139_a(i % inventorySize).func_75215_d(s);
							count = 0;
						}
					}
				}
			}
			// When anything moved, func_190901_a on the source slot receives the moved amount.
			if(sourceStack.func_190916_E() != count)
			{
				ItemStack s = new ItemStack(sourceStack.func_77973_b(), sourceStack.func_190916_E() - count, sourceStack.func_77960_j());
				s.func_77982_d(sourceStack.func_77978_p());
				this.func_75139_a(index).func_190901_a(playerIn, s);
			}

			// The source slot keeps only what could not be placed. A count of 0 leaves it with an
			// empty-sized stack.
			ItemStack s = new ItemStack(sourceStack.func_77973_b(), count, sourceStack.func_77960_j());
			s.func_77982_d(sourceStack.func_77978_p());
			source.func_75215_d(s);
			return ItemStack.field_190927_a;
		}

		return ItemStack.field_190927_a;
	}

	/**
	 * The item must match, the damage must match when func_77981_g holds for stackA, and
	 * func_77970_a must agree.
	 */
	private static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		return stackB.func_77973_b() == stackA.func_77973_b()
				&& (!stackA.func_77981_g() || stackA.func_77960_j() == stackB.func_77960_j())
				&& ItemStack.func_77970_a(stackA, stackB);
	}

	private boolean isPlayerSlot(int index)
	{
		// A slot counts as a player slot when isSameInventory against slot 1 is false.
		return !this.func_75139_a(index).isSameInventory(this.func_75139_a(1));
	}

}
