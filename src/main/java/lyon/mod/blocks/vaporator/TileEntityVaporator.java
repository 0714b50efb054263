/*
 * Turns shards held in an iceburst canister into gas over time and keeps the machine's two-slot
 * inventory and gas tank. Each tick records the previous gas amount; where field_72995_K is false
 * it then pushes the tank and the per-shard timer to clients, advances the timer while canBurn
 * holds, adds gasPerShard gas and removes one shard each time the timer completes, and puts a new
 * canister into slot 0 once the total timer completes. Int fields are read and written by index
 * for syncing and GUIs, with VaporatorFields naming the indexes. The item capability wraps the
 * handler to restrict input to slot 1.
 */
package lyon.mod.blocks.vaporator;

import lyon.mod.capabilities.fluid_tank.FluidTank;
import lyon.mod.capabilities.fluid_tank.FluidTankStorage;
import lyon.mod.capabilities.fluid_tank.FluidTankVaporator;
import lyon.mod.init.FluidInit;
import lyon.mod.init.ItemInit;
import lyon.mod.items.ItemIceburstCanister;
import lyon.mod.packets.PacketHandler;
import lyon.mod.packets.client.sync_tileentity_int_field_req.PacketSyncTileEntityIntFieldReq;
import lyon.mod.utils.WrapperItemStackHandler;
import lyon.mod.utils.interfaces.ITileEntityIntFields;

import net.minecraft.entity.item.EntityItem;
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
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileEntityVaporator extends TileEntity implements ITickable, ITileEntityIntFields {

    /**
     * Slot 1 holds the canister being consumed; slot 0 collects finished canisters.
     */
    private ItemStackHandler itemHandler = new ItemStackHandler(2);
    private FluidTank fluidTank = new FluidTankVaporator();
    private String customName;

    //Sync Fields
    private int prevStoredGas = 0;
    /**
     * Gas added per finished shard; canBurn also requires this much free space in the tank.
     */
    private int gasPerShard = 30;
    private int cookTimePerShard = 0;
    /**
     * Ticks per shard; with 200, a shard finishes on the 200th burning tick.
     */
    private int totalCookTimePerShard = 200;
    private int cookTimeTotal = 0;
    /**
     * 10 shards times 200 ticks gives 2000; fields initialize in order, so this reads the initial
     * totalCookTimePerShard.
     */
    private int totalCookTimeTotal = 10 * totalCookTimePerShard;

    @Override
    public void func_73660_a() {

        // Runs on both sides and before any fill, so it holds last tick's amount for the
        // renderer's interpolation.
        prevStoredGas = fluidTank.getFluidAmount();

        if (!field_145850_b.field_72995_K) {

            // Both syncs are sent every tick, whether or not anything changed; other fields are
            // not pushed here.
            fluidTank.sendChanges(null, fluidTank.getNBTForSync(this, EnumFacing.UP));
            syncField(TileEntityVaporator.VaporatorFields.COOK_TIME_PER_SHARD);

            ItemStack stack = itemHandler.getStackInSlot(1);

            if (isBurning()) {

                cookTimePerShard++;

                if (cookTimePerShard >= totalCookTimePerShard) {

                    cookTimePerShard = 0;
                    fluidTank.fill(new FluidStack(FluidInit.GAS, gasPerShard), true);
                    // canBurn already ensured room for gasPerShard at the start of the tick.
                    ItemIceburstCanister.removeLastShard(stack);
                }

                if (stack.func_77973_b() == ItemInit.ICEBURST_CANISTER) {
                    // Derived from the shards left: 7 shards and a timer of 50 give (10 - 7) * 200
                    // + 50 = 650; once the last shard is removed this tick, 0 shards give 2000 and
                    // the canister completes on the same tick.
                    cookTimeTotal = (10 - ItemIceburstCanister.getShardCount(stack)) * totalCookTimePerShard + cookTimePerShard;
                }

                if (cookTimeTotal >= totalCookTimeTotal) {

                    cookTimeTotal = 0;

                    // The slot 1 insertion rule keeps slot 0 at least one below its limit, which
                    // leaves room for this extra canister.
                    if (itemHandler.getStackInSlot(0).func_190926_b()) {
                        itemHandler.setStackInSlot(0, new ItemStack(ItemInit.ICEBURST_CANISTER, 1));
                    } else {
                        itemHandler.getStackInSlot(0).func_190920_e(itemHandler.getStackInSlot(0).func_190916_E() + 1);
                    }

                    // Clearing the input makes canBurn false next tick, which resets both timers.
                    itemHandler.setStackInSlot(1, ItemStack.field_190927_a);
                }
            } else {

                // Any stall, whether from no shards or a tank too full for another shard, discards
                // the partial progress on the current shard.
                cookTimePerShard = 0;
                cookTimeTotal = 0;
            }
        }
    }

    public void dropAll() {

        for (int i = 0; i < itemHandler.getSlots(); i++) {
            // Stacks equal to the shared empty constant are skipped; the others spawn at the
            // block's integer corner coordinates.
            if (itemHandler.getStackInSlot(i) != ItemStack.field_190927_a) {
                func_145831_w().func_72838_d(new EntityItem(func_145831_w(), func_174877_v().func_177958_n(), func_174877_v().func_177956_o(), func_174877_v().func_177952_p(), itemHandler.getStackInSlot(i)));
            }
        }
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {

        // The item handler is offered on every side, including a null facing; the tank only on UP.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return true;
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing == EnumFacing.UP) return true;

        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {

        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            // A new wrapper is built on each call, but every wrapper writes straight into the same
            // itemHandler.
            return (T) new VaporatorItemStackHandlerWrapper();
        } else if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing == EnumFacing.UP) {
            return (T) fluidTank;
        }

        return super.getCapability(capability, facing);
    }

    public boolean hasCustomName() {
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return hasCustomName() ?
                new TextComponentString(customName) : new TextComponentTranslation("container.vaporator.name");
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // gasPerShard and prevStoredGas are not saved, so they keep their field defaults after
        // loading.
        this.itemHandler.deserializeNBT(compound.func_74775_l("Inventory"));
        this.cookTimePerShard = compound.func_74762_e("CookTimePerShard");
        this.totalCookTimePerShard = compound.func_74762_e("TotalCookTimePerShard");
        this.cookTimeTotal = compound.func_74762_e("CookTimeTotal");
        this.totalCookTimeTotal = compound.func_74762_e("TotalCookTimeTotal");

        if (compound.func_74764_b("FluidTank"))
            new FluidTankStorage().readNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, null, compound.func_74781_a("FluidTank"));

        // Type 8 is the NBT string tag, so a CustomName of any other type is ignored.
        if (compound.func_150297_b("CustomName", 8)) {
            this.setCustomName(compound.func_74779_i("CustomName"));
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {

        super.func_189515_b(compound);

        compound.func_74768_a("CookTimePerShard", cookTimePerShard);
        compound.func_74768_a("TotalCookTimePerShard", totalCookTimePerShard);
        compound.func_74768_a("CookTimeTotal", cookTimeTotal);
        compound.func_74768_a("TotalCookTimeTotal", totalCookTimeTotal);

        compound.func_74782_a("FluidTank", new FluidTankStorage().writeNBT(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, fluidTank, null));
        compound.func_74782_a("Inventory", this.itemHandler.serializeNBT());

        if (hasCustomName()) {
            compound.func_74778_a("CustomName", customName);
        }

        return compound;
    }

    public boolean isBurning() {
        // Same as canBurn: slot 1 has at least one shard and the tank has room; with 990 of 1000
        // stored, 990 + 30 exceeds capacity and the machine stalls.
        return canBurn();
    }

    private boolean canBurn() {

        if (ItemIceburstCanister.getShardCount(itemHandler.getStackInSlot(1)) > 0 && fluidTank.getFluidAmount() + gasPerShard <= fluidTank.getCapacity()) {
            return true;
        }

        return false;
    }

    @SideOnly(Side.CLIENT)
    public boolean shouldSpawnParticles() {
        // Reads the value that the server syncs each tick through COOK_TIME_PER_SHARD.
        return cookTimePerShard > 0;
    }

    public void syncField(VaporatorFields field) {
        // Sent to every connected client, not only those near the block.
        PacketHandler.INSTANCE.sendToAll(new PacketSyncTileEntityIntFieldReq(this, field.id));
    }

    @Override
    public int getField(int index) {

        // Cases must match the VaporatorFields ids; unknown indexes read as 0 and are ignored by
        // setField.
        switch (index) {

            case 0:
                return this.cookTimePerShard;
            case 1:
                return this.totalCookTimePerShard;
            case 2:
                return this.cookTimeTotal;
            case 3:
                return this.totalCookTimeTotal;
            case 4:
                return fluidTank.getFluidAmount();
            case 5:
                return this.gasPerShard;
            case 6:
                return this.prevStoredGas;
            default:
                return 0;
        }
    }

    @Override
    public void setField(int index, int value) {

        switch (index) {

            case 0:
                this.cookTimePerShard = value;
                break;
            case 1:
                this.totalCookTimePerShard = value;
                break;
            case 2:
                this.cookTimeTotal = value;
                break;
            case 3:
                this.totalCookTimeTotal = value;
                break;
            case 4:
                // Adjusts the tank through setFluidAmount instead of replacing its contents.
                setFluidAmount(value);
                break;
            case 5:
                this.gasPerShard = value;
                break;
            case 6:
                this.prevStoredGas = value;
                break;
        }
    }

    public void setFluidAmount(int amount) {

        // With 300 stored, a request of 450 fills 150 of the current fluid and a request of 100
        // drains 200; an empty tank is filled with FluidInit.GAS.
        int diff = fluidTank.getFluid() != null ? amount - fluidTank.getFluidAmount() : amount;

        if (diff > 0) {
            fluidTank.fill(new FluidStack(fluidTank.getFluid() != null ? fluidTank.getFluid().getFluid() : FluidInit.GAS, diff), true);
        } else if (diff < 0) {
            fluidTank.drain(Math.abs(diff), true);
        }
    }

    public ItemStackHandler getItemHandler() {
        // Returns the raw handler, which bypasses the wrapper's slot rules.
        return itemHandler;
    }

    private class VaporatorItemStackHandlerWrapper extends WrapperItemStackHandler {

        public VaporatorItemStackHandlerWrapper() {

            super(TileEntityVaporator.this.itemHandler);

            addSlot(0, null, true);
            addSlot(1, new Item[]{ItemInit.ICEBURST_CANISTER}, false);
        }

        @Override
        public boolean canPutStack(int index, ItemStack stack) {

            if (!super.canPutStack(index, stack)) return false;

            if (index == 1) {
                // Slot 1 accepts only a single canister with at least one shard, and only while
                // slot 0's count is at least one below its func_77976_d() value; for example, with
                // a limit of 16, an output slot holding 15 allows insertion and one holding 16
                // refuses it.
                if (ItemIceburstCanister.getShardCount(stack) > 0 && stack.func_190916_E() == 1 && handler.getStackInSlot(0).func_190916_E() <= handler.getStackInSlot(0).func_77976_d() - 1)
                    return true;
                else
                    return false;
            }

            return true;
        }
    }

    /**
     * The ids must match the cases in getField and setField; the renderer reads STORED_GAS and
     * PREV_STORED_GAS through them.
     */
    public enum VaporatorFields {

        COOK_TIME_PER_SHARD(0),
        TOTAL_COOK_TIME_PER_SHARD(1),
        COOK_TIME_TOTAL(2),
        TOTAL_COOK_TIME_TOTAL(3),
        STORED_GAS(4),
        GAS_PER_SHARD(5),
        PREV_STORED_GAS(6);

        private int id;

        VaporatorFields(int id) {
            this.id = id;
        }

        public int getID() {
            return id;
        }
    }
}
