/*
 * Holds the blast furnace's four-slot inventory: two inputs, fuel and output. It advances smelting
 * on every tick and keeps the owning block's LIT state in step. Each tick burns down the current
 * fuel, lights new fuel only when both inputs form a valid recipe, and counts cookTime up to
 * totalCookTime, when one recipe result is produced and its experience added to experienceStored.
 * Outside access goes through the item-handler capability, which wraps the same handler in
 * per-slot item and extraction rules. getField/setField expose the four timers by numeric id for
 * syncing to the GUI.
 */
package lyon.mod.blocks.blast_furnace;

import lyon.mod.recipes.BlastFurnaceRecipes;
import lyon.mod.utils.WrapperItemStackHandler;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityBlastFurnace extends TileEntity implements ITickable {

	/**
	 * Slots 0 and 1 are the recipe inputs, slot 2 is fuel and slot 3 is output. Both the
	 * capability wrapper and getItemHandler share this one instance.
	 */
	private ItemStackHandler itemHandler = new ItemStackHandler( 4 );
	
    private String customName; // Potentially null
	
    /**
     * Builds up with each completed smelt and is saved to NBT; it is not paid out anywhere in this
     * class.
     */
    private int experienceStored = 0;
    
    // The number of ticks the current fuel will keep burning.
    private int burnTime;
    // The burn time of the last fuel item used.
    private int currentBurnTime;
    // The number of ticks the current item has been being smelted.
    private int cookTime;
    // The number of ticks it takes to smelt the current item.
    private int totalCookTime = 1200;
	
	/**
	 * Spawns one item entity for each non-empty slot at the block's corner coordinates; the block
	 * calls it when the structure is harvested or exploded.
	 */
	public void dropAll() {
		for ( int i = 0; i < itemHandler.getSlots(); ++i ) {
			if ( !itemHandler.getStackInSlot( i ).func_190926_b() )
				field_145850_b.func_72838_d( new EntityItem( field_145850_b, field_174879_c.func_177958_n(), field_174879_c.func_177956_o(), field_174879_c.func_177952_p(), itemHandler.getStackInSlot( i ) ) );
		}
	}

	
	@Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		
    	// Item access is offered on every side, since facing is ignored; anything else is left to
    	// super.
    	if ( capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ) {
    		return true;
    	}

    	return super.hasCapability( capability, facing );
    }

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getCapability( Capability<T> capability, EnumFacing facing ) {
		
		if ( capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY ) {
			// Each query builds a new wrapper around the shared itemHandler, so slot rules apply
			// to every caller while storage stays in one place.
			return (T)( new BlastFurnaceItemStackHandlerWrapper() );
		}
		
		return super.getCapability( capability, facing );
	}
	
	
	
	private class BlastFurnaceItemStackHandlerWrapper extends WrapperItemStackHandler {

		public BlastFurnaceItemStackHandlerWrapper() {
			super( itemHandler );
			
			// Slots 0–2 each accept a single item type, with slot 2 limited to the one item
			// getItemBurnTime counts as fuel. Slot 3 is given no item list.
			this.addSlot( 0, new Item[] { Item.func_150898_a( Blocks.field_150343_Z ) }, false );
			this.addSlot( 1, new Item[] { Items.field_151042_j }, false );
			this.addSlot( 2, new Item[] { Items.field_151129_at }, true );
			this.addSlot( 3, null, true );
		}

		@Override
		public boolean canTakeStack( int index ) {
			if ( !super.canTakeStack( index ) )
				return false;
			
			// The fuel slot can be emptied only when it holds the item checked here; a fuel stack
			// that runs out is replaced by its container item, which ends up in this slot.
			if ( index == 2 ) {
				if ( itemHandler.getStackInSlot(index).func_77973_b() == Items.field_151133_ar )
					return true;
				else
					return false;
			}

			return true;
		}
	}
	
	
	public boolean hasCustomName() {
        return this.customName != null && !this.customName.isEmpty();
    }
	
	public void setCustomName( String customName ) {
        this.customName = customName;
    }
	
	@Override
	public ITextComponent func_145748_c_() {
        // Uses the custom name when it is non-null and non-empty, and otherwise the translation
        // key.
        return this.hasCustomName() ? new TextComponentString( this.customName ) : new TextComponentTranslation( "container.blast_furnace.name", new Object[0] );
    }
	
	
	@Override
    public void func_145839_a( NBTTagCompound compound ) {
        super.func_145839_a( compound );
        
        itemHandler.deserializeNBT( compound.func_74775_l( "Inventory" ) );

        burnTime = compound.func_74762_e( "BurnTime" );
        cookTime = compound.func_74762_e( "CookTime" );
        totalCookTime = compound.func_74762_e( "CookTimeTotal" );
        experienceStored = compound.func_74762_e( "ExperienceStored" );
        // currentBurnTime is not saved; it is recomputed from the fuel now in slot 2, which gives
        // 0 when that slot is empty.
        currentBurnTime = getItemBurnTime( itemHandler.getStackInSlot( 2 ) );
        
        if ( compound.func_150297_b( "CustomName", 8 ) ) {
            this.setCustomName( compound.func_74779_i( "CustomName" ) );
        }
    }

	@Override
    public NBTTagCompound func_189515_b( NBTTagCompound compound ) {
        super.func_189515_b( compound );
        
        compound.func_74768_a( "BurnTime", burnTime );
        compound.func_74768_a( "CookTime", cookTime );
        compound.func_74768_a( "CookTimeTotal", totalCookTime );
        compound.func_74768_a( "ExperienceStored", experienceStored );
        compound.func_74782_a( "Inventory", itemHandler.serializeNBT() );
        
        if ( this.hasCustomName() ) {
            compound.func_74778_a( "CustomName", this.customName );
        }
        
        return compound;
    }
	
	
	public boolean isBurning() {
        return burnTime > 0;
    }
	
	@SideOnly(Side.CLIENT)
    public static boolean isBurning( TileEntityBlastFurnace te ) {
        return te.getField( 0 ) > 0;
    }
	
	@Override
    public void func_73660_a() {
		
		// Runs on both sides, but setState does nothing on the client. It is called every tick,
		// even when LIT is not changing.
		if ( isBurning() ) {
			--burnTime;
			BlockBlastFurnace.setState( true, field_145850_b, field_174879_c );
		} else {
			cookTime = 0;
			BlockBlastFurnace.setState( false, field_145850_b, field_174879_c );
		}

		ItemStack[] inputs = new ItemStack[] { itemHandler.getStackInSlot( 0 ), itemHandler.getStackInSlot( 1 ) };
		ItemStack fuel = itemHandler.getStackInSlot( 2 );
		
		// Lights new fuel only after the previous fuel has burned out and both inputs make a valid
		// recipe with room in the output, so fuel is never used without something to smelt.
		if ( ( isBurning() || !fuel.func_190926_b() ) && !itemHandler.getStackInSlot( 0 ).func_190926_b() && !itemHandler.getStackInSlot( 1 ).func_190926_b() && !this.isBurning() && this.canSmelt() ) {
			burnTime = getItemBurnTime( fuel );
			currentBurnTime = burnTime;

			if ( this.isBurning() ) {
				if ( !fuel.func_190926_b() ) {
					Item item = fuel.func_77973_b();
					fuel.func_190918_g(1);

					// Once the last fuel item is used, the slot takes that item's container item,
					// which may be empty.
					if ( fuel.func_190926_b() ) {
						itemHandler.setStackInSlot( 2, item.getContainerItem( fuel ) );
					}
				}
			}
		}

		// cookTime first moves from 0 to 1 in the else-if branch below; from then on this branch
		// advances it and checks the recipe again every tick, resetting progress if the inputs or
		// output space change.
		if ( isBurning() && cookTime > 0 ) {
			
			if ( !canSmelt() ) {
				cookTime = 0;
				return;
			}

			++cookTime;

			// With the default totalCookTime of 1200, one fuel item worth 20000 ticks covers 16
			// full smelts with time left over.
			if ( cookTime == totalCookTime ) {
				// A non-empty output is grown by one item; an empty output slot is filled by
				// inserting the full recipe result.
				if ( itemHandler.getStackInSlot(3).func_190916_E() > 0 ) {
					itemHandler.getStackInSlot(3).func_190917_f(1);
				} else {
					itemHandler.insertItem(3, this.getResult(), false);
				}
				// The experience is looked up before both inputs are reduced by one.
				experienceStored = (int)( experienceStored + BlastFurnaceRecipes.getInstance().getRecipeExperience( BlastFurnaceRecipes.getInstance().getBlastResult( inputs[0], inputs[1] ) ) );
				
				inputs[0].func_190918_g(1);
				inputs[1].func_190918_g(1);
				
				cookTime = 0;
			}
		} else if ( this.canSmelt() && this.isBurning() ) {
			++cookTime;
		}
	}
	
	private ItemStack getResult()
	{
		ItemStack result = ItemStack.field_190927_a;
		
		if ( this.canSmelt() ) {
			result = BlastFurnaceRecipes.getInstance().getBlastResult( itemHandler.getStackInSlot( 0 ), itemHandler.getStackInSlot( 1 ) );
		}
		
		return result;
	}
	
	private boolean canSmelt() {
		// A smelt is possible only when both inputs are present, they form a recipe, and the
		// output slot is empty or holds a matching stack that can take the whole result.
		if ( itemHandler.getStackInSlot( 0 ).func_190926_b() || itemHandler.getStackInSlot( 1 ).func_190926_b() ) {
			return false;
		} else {
			ItemStack result = BlastFurnaceRecipes.getInstance().getBlastResult( itemHandler.getStackInSlot( 0 ), itemHandler.getStackInSlot( 1 ) );
			if ( result.func_190926_b() )
				return false;
			ItemStack output = itemHandler.getStackInSlot( 3 );
			if ( output.func_190926_b() )
				return true;
			if ( !output.func_77969_a( result ) )
				return false;
			// For example, 63 in the output plus a result of 1 gives 64 and passes, while 64 plus
			// 1 fails. The second test also respects items with a smaller stack limit.
			int res = output.func_190916_E() + result.func_190916_E();
			return ( res <= 64 && res <= output.func_77976_d() );
		}
	}
	
	/**
	 * Returns 20000 ticks for one item type and 0 for everything else, including an empty stack.
	 */
	public static int getItemBurnTime( ItemStack fuel ) {
		if ( fuel.func_190926_b() )
		{
			return 0;
		}
		else
		{
			Item item = fuel.func_77973_b();

			if ( item == Items.field_151129_at )
			{
				return 20000;
			}
		}

		return 0;
	}
	
	public static boolean isItemFuel( ItemStack fuel )
	{
		return getItemBurnTime( fuel ) > 0;
	}
	
	public boolean isUsableByPlayer( EntityPlayer player ) {
        // Requires that this is still the tile entity at its position and that the player is
        // within 8 blocks of the block centre (a squared distance of 64).
        return field_145850_b.func_175625_s( field_174879_c ) != this ? false : player.func_70092_e( field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 0.5D, field_174879_c.func_177952_p() + 0.5D ) <= 64.0D;
    }
	
	public int getField( int id ) {
		// Ids 0–3 map to burnTime, currentBurnTime, cookTime and totalCookTime; unknown ids read
		// as 0 and are ignored on write.
		switch ( id )
        {
            case 0:
                return burnTime;
            case 1:
                return currentBurnTime;
            case 2:
                return cookTime;
            case 3:
                return totalCookTime;
            default:
                return 0;
        }
	}
	
	public void setField( int id, int value ) {
		switch ( id )
        {
           case 0:
               burnTime = value;
               break;
           case 1:
               currentBurnTime = value;
               break;
           case 2:
               cookTime = value;
               break;
           case 3:
               totalCookTime = value;
               break;
        }
	}
    
    public int getExperienceStored() {
        return experienceStored;
    }
    
    public void setExperienceStored( int e ) {
        // Negative values are ignored, so the stored experience never drops below zero through
        // this setter.
        if ( e >= 0 ) {
            experienceStored = e;
        }
    }
    
	public ItemStackHandler getItemHandler() {
		return itemHandler;
	}
}
