/*
 * Builds a wearable gear model on top of the biped model. The constructor assembles a tree of
 * renderer parts under field_78115_e, and func_78088_a draws that whole tree from its root at the
 * given scale. setPartVisibilities toggles eight blade parts and two gas parts from a player's
 * equipment: it reads the special equipment capability, checks that the ODM_GEAR slot holds
 * ItemInit.ODM_GEAR, then reads ten slots of that stack's IODMGear capability. The flags are
 * stored on the renderer fields, so they persist between calls until the next full pass rewrites
 * them.
 */
package lyon.mod.odm_gear.model;

import lyon.mod.capabilities.odm_gear.IODMGear;
import lyon.mod.capabilities.odm_gear.ODMGearProvider;
import lyon.mod.capabilities.special_equipment.ISpecialEquipment;
import lyon.mod.capabilities.special_equipment.SpecialEquipmentProvider;
import lyon.mod.init.ItemInit;
import lyon.mod.utils.enums.EnumEntitys;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The fields below are the gear's sub-parts. Each is created once in the constructor and attached
 * to a parent, so only threeD hangs directly from field_78115_e and the rest reach it through
 * intermediate groups.
 */
public class ODMGearModel extends ModelBiped {
    private final ModelRenderer threeD;
    private final ModelRenderer main_part;
    private final ModelRenderer main1;
    private final ModelRenderer main2;
    private final ModelRenderer gas_emitter;
    private final ModelRenderer cable1;
    private final ModelRenderer cable2;
    private final ModelRenderer connection1;
    private final ModelRenderer connection2;
    private final ModelRenderer canisters;
    private final ModelRenderer canister1;
    private final ModelRenderer gas1;
    private final ModelRenderer blade1;
    private final ModelRenderer blade2;
    private final ModelRenderer blade3;
    private final ModelRenderer blade4;
    private final ModelRenderer canister2;
    private final ModelRenderer gas2;
    private final ModelRenderer blade5;
    private final ModelRenderer blade6;
    private final ModelRenderer blade7;
    private final ModelRenderer blade8;
    private final ModelRenderer anchor_launchers;
    private final ModelRenderer al1;
    private final ModelRenderer al2;

    public ODMGearModel() {
        // These two values size the texture layout that the ModelBox offsets below index into. In
        // each box, the two integers after its renderer are its offset in that 64 by 32 space.
        field_78090_t = 64;
        field_78089_u = 32;

        // field_78115_e is the root: it gets an 8 by 12 by 4 box, and every other renderer built
        // here is attached under it, directly or through a group. That is why rendering it alone
        // draws the whole model.
        field_78115_e = new ModelRenderer(this);
        field_78115_e.func_78793_a(0.0F, 0.0F, 0.0F);
        // After the renderer and texture offset, the ModelBox arguments are corner x, y and z,
        // then sizes along x, y and z, a zero inflation and a mirror flag. Here the box spans x -4
        // to 4, y 0 to 12 and z -2 to 2.
        field_78115_e.field_78804_l.add(new ModelBox(field_78115_e, 40, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0f, true));
        
        field_78116_c = new ModelRenderer(this);
        field_78116_c.func_78793_a(0.0f, 0.0f, 0.0f);
        // field_78116_c is attached under field_78115_e rather than drawn separately, so it only
        // appears because func_78088_a renders the root.
        field_78115_e.func_78792_a(field_78116_c);

        field_78116_c.field_78804_l.add(new ModelBox(field_78116_c, 32, 16, -4.0f, -8.0f, -4.0f, 8, 8, 8, 0.0f, true));
        
        field_178724_i = new ModelRenderer(this);
        // A pivot x of -5 with the box from x -3 to 1 places this box at -8 to -4 in root space,
        // just outside the root's -4 to 4 span. The part at pivot 5 below, with its box from -1 to
        // 3, lands at 4 to 8.
        field_178724_i.func_78793_a(-5.0f, 2.0f, 0.0f);
        field_78115_e.func_78792_a(field_178724_i);
        field_178724_i.field_78804_l.add(new ModelBox(field_178724_i, 48, 16, -3.0f, -2.0f, -2.0f, 4, 12, 4, 0.0f, false));
        
        field_178723_h = new ModelRenderer(this);
        field_178723_h.func_78793_a(5.0f, 2.0f, 0.0f);
        field_78115_e.func_78792_a(field_178723_h);
        field_178723_h.field_78804_l.add(new ModelBox(field_178723_h, 48, 16, -1.0f, -2.0f, -2.0f, 4, 12, 4, 0.0f, true));
        
        field_178722_k = new ModelRenderer(this);
        // Pivot y 12 starts these boxes at the bottom edge of the root's 0 to 12 box. With x at
        // -1.9 and 1.9 and each box from -2 to 2, the spans are -3.9 to 0.1 and -0.1 to 3.9,
        // overlapping by 0.2 at the center.
        field_178722_k.func_78793_a(-1.9f, 12.0f, 0.0f);
        field_78115_e.func_78792_a(field_178722_k);
        field_178722_k.field_78804_l.add(new ModelBox(field_178722_k, 48, 16, -2.0f, 0.0f, -2.0f, 4, 12, 4, 0.0f, false));
        
        field_178721_j = new ModelRenderer(this);
        field_178721_j.func_78793_a(1.9f, 12.0f, 0.0f);
        field_78115_e.func_78792_a(field_178721_j);
        field_178721_j.field_78804_l.add(new ModelBox(field_178721_j, 48, 16, -2.0f, 0.0f, -2.0f, 4, 12, 4, 0.0f, true));
        
        
        // threeD groups all the gear parts, and its pivot at y 24 offsets every gear box. For
        // example, a box at y -14 under main_part (pivot y 0) lands at 24 - 14 = 10 in root space,
        // inside the root's 0 to 12 height.
        threeD = new ModelRenderer(this);
        threeD.func_78793_a(0.0F, 24.0F, 0.0F);
        field_78115_e.func_78792_a(threeD);
        

        main_part = new ModelRenderer(this);
        main_part.func_78793_a(-3.0F, 0.0F, -1.0F);
        threeD.func_78792_a(main_part);
        // After the -3, -1 pivot this box covers x -1 to 1 and z 2 to 3, so it sits centered and
        // just past the root box's z 2 face.
        main_part.field_78804_l.add(new ModelBox(main_part, 14, 22, 2.0F, -14.0F, 3.0F, 2, 2, 1, 0.0F, false));
        main1 = new ModelRenderer(this);
        main1.func_78793_a(4.0F, -14.0F, 4.0F);
        // Angles are in radians, and 0.4363 is about 25 degrees. main1 and main2 share the same x
        // tilt with opposite z signs, so the two struts lean apart symmetrically about x 3, midway
        // between their pivots at 4 and 2.
        setRotateAngle(main1, 0.4363F, 0.0F, 0.4363F);
        main_part.func_78792_a(main1);
        main1.field_78804_l.add(new ModelBox(main1, 16, 28, -0.9063F, -2.617F, -1.1786F, 1, 3, 1, 0.0F, false));
        main2 = new ModelRenderer(this);
        main2.func_78793_a(2.0F, -14.0F, 4.0F);
        setRotateAngle(main2, 0.4363F, 0.0F, -0.4363F);
        main_part.func_78792_a(main2);
        main2.field_78804_l.add(new ModelBox(main2, 16, 28, -0.0937F, -2.617F, -1.1786F, 1, 3, 1, 0.0F, false));
        // Four small boxes share this pivot at 2, -14, 4 and an x tilt of 0.3491, about 20
        // degrees, so they move as one piece.
        gas_emitter = new ModelRenderer(this);
        gas_emitter.func_78793_a(2.0F, -14.0F, 4.0F);
        setRotateAngle(gas_emitter, 0.3491F, 0.0F, 0.0F);
        main_part.func_78792_a(gas_emitter);
        gas_emitter.field_78804_l.add(new ModelBox(gas_emitter, 16, 28, 0.5F, -0.5F, -0.75F, 1, 1, 1, 0.0F, false));
        gas_emitter.field_78804_l.add(new ModelBox(gas_emitter, 14, 22, 0.0F, -1.0F, 0.1F, 2, 2, 1, 0.0F, false));
        gas_emitter.field_78804_l.add(new ModelBox(gas_emitter, 28, 22, 0.5F, 0.5F, 0.1F, 1, 1, 1, 0.0F, false));
        gas_emitter.field_78804_l.add(new ModelBox(gas_emitter, 24, 22, 0.5F, -0.5F, 0.25F, 1, 1, 1, 0.0F, false));
        cable1 = new ModelRenderer(this);
        cable1.func_78793_a(3.0F, -13.0F, 3.0F);
        // cable1 and cable2 share a pivot and an x tilt of -0.6981, about -40 degrees, with z
        // angles of +1.1345 and -1.1345, about 65 degrees. Each of cable2's boxes is cable1's
        // shifted by -1 on x with the mirror flag set, so the pair are mirror images.
        setRotateAngle(cable1, -0.6981F, 0.0F, 1.1345F);
        main_part.func_78792_a(cable1);
        cable1.field_78804_l.add(new ModelBox(cable1, 16, 28, 0.0F, -3.0F, -1.0F, 1, 3, 1, 0.0F, false));
        cable1.field_78804_l.add(new ModelBox(cable1, 8, 27, -0.5F, -4.0F, -1.5F, 2, 1, 2, 0.0F, false));
        cable1.field_78804_l.add(new ModelBox(cable1, 20, 28, 0.0F, -4.0F, -2.0F, 1, 1, 3, 0.0F, false));
        cable1.field_78804_l.add(new ModelBox(cable1, 8, 30, -1.0F, -4.0F, -1.0F, 3, 1, 1, 0.0F, false));
        cable2 = new ModelRenderer(this);
        cable2.func_78793_a(3.0F, -13.0F, 3.0F);
        setRotateAngle(cable2, -0.6981F, 0.0F, -1.1345F);
        main_part.func_78792_a(cable2);
        cable2.field_78804_l.add(new ModelBox(cable2, 16, 28, -1.0F, -3.0F, -1.0F, 1, 3, 1, 0.0F, true));
        cable2.field_78804_l.add(new ModelBox(cable2, 8, 27, -1.5F, -4.0F, -1.5F, 2, 1, 2, 0.0F, true));
        cable2.field_78804_l.add(new ModelBox(cable2, 20, 28, -1.0F, -4.0F, -2.0F, 1, 1, 3, 0.0F, true));
        cable2.field_78804_l.add(new ModelBox(cable2, 8, 30, -2.0F, -4.0F, -1.0F, 3, 1, 1, 0.0F, true));
        connection1 = new ModelRenderer(this);
        connection1.func_78793_a(2.0F, -12.0F, 4.0F);
        // The connection rods, each 9 long, pivot at x 2 and 4 and tilt z by +0.5236 and -0.5236
        // (30 degrees), with y turns of -0.2618 and 0.192 respectively.
        setRotateAngle(connection1, 0.4363F, -0.2618F, 0.5236F);
        main_part.func_78792_a(connection1);
        connection1.field_78804_l.add(new ModelBox(connection1, 0, 0, 0.0F, -1.0F, -1.0F, 1, 9, 1, 0.0F, false));
        connection2 = new ModelRenderer(this);
        connection2.func_78793_a(4.0F, -12.0F, 4.0F);
        setRotateAngle(connection2, 0.4363F, 0.192F, -0.5236F);
        main_part.func_78792_a(connection2);
        connection2.field_78804_l.add(new ModelBox(connection2, 0, 0, -1.0F, -1.0F, -1.0F, 1, 9, 1, 0.0F, true));
        // canisters holds two canister halves inside a group pivoted at x -3. canister1 pivots at
        // x -2 and canister2 at x 1, and both are tilted -0.1745, about -10 degrees, on x.
        canisters = new ModelRenderer(this);
        canisters.func_78793_a(-3.0F, -1.0F, -1.0F);
        threeD.func_78792_a(canisters);
        canister1 = new ModelRenderer(this);
        canister1.func_78793_a(-2.0F, 0.0F, 0.0F);
        setRotateAngle(canister1, -0.1745F, 0.0F, 0.0F);
        canisters.func_78792_a(canister1);
        // The main canister box is 4 wide, 5 tall and 16 deep and spans x -5 to -1 in canisters
        // space once the -2 pivot is added. canister2's matching box at x 6, with pivot 1, spans 7
        // to 11.
        canister1.field_78804_l.add(new ModelBox(canister1, 0, 0, -3.0F, -8.0F, -8.0F, 4, 5, 16, 0.0F, false));
        canister1.field_78804_l.add(new ModelBox(canister1, 0, 0, -3.5F, -10.5F, -5.0F, 5, 8, 1, 0.0F, false));
        canister1.field_78804_l.add(new ModelBox(canister1, 0, 0, -3.5F, -10.5F, 5.0F, 5, 8, 1, 0.0F, false));
        canister1.field_78804_l.add(new ModelBox(canister1, 0, 0, -3.5F, -10.5F, 0.0F, 5, 8, 1, 0.0F, false));
        canister1.field_78804_l.add(new ModelBox(canister1, 0, 21, -3.5F, -5.0F, -4.0F, 5, 1, 4, 0.0F, false));
        // gas1 has no pivot offset or rotation of its own, so it follows canister1's tilt exactly.
        // setPartVisibilities toggles it as a unit from slot 8.
        gas1 = new ModelRenderer(this);
        gas1.func_78793_a(0.0F, 0.0F, 0.0F);
        canister1.func_78792_a(gas1);
        gas1.field_78804_l.add(new ModelBox(gas1, 24, 0, -2.0F, -10.0F, -6.0F, 2, 2, 14, 0.0F, false));
        gas1.field_78804_l.add(new ModelBox(gas1, 38, 13, -1.6F, -9.5F, -7.0F, 1, 1, 1, 0.0F, false));
        gas1.field_78804_l.add(new ModelBox(gas1, 38, 14, -2.1F, -9.5F, -7.75F, 2, 1, 1, 0.0F, false));
        // Each blade is its own renderer, even with a zero pivot, so its flag can be set
        // independently. Each box has zero x size, making it a flat 3 by 3 plane, and the four
        // planes sit 1 apart from x -2.5 to 0.5.
        blade1 = new ModelRenderer(this);
        blade1.func_78793_a(0.0F, 0.0F, 0.0F);
        canister1.func_78792_a(blade1);
        blade1.field_78804_l.add(new ModelBox(blade1, 58, 0, -2.5F, -7.0F, -11.0F, 0, 3, 3, 0.0F, false));
        blade2 = new ModelRenderer(this);
        blade2.func_78793_a(0.0F, 0.0F, 0.0F);
        canister1.func_78792_a(blade2);
        blade2.field_78804_l.add(new ModelBox(blade2, 58, 0, -1.5F, -7.0F, -11.0F, 0, 3, 3, 0.0F, false));
        blade3 = new ModelRenderer(this);
        blade3.func_78793_a(0.0F, 0.0F, 0.0F);
        canister1.func_78792_a(blade3);
        blade3.field_78804_l.add(new ModelBox(blade3, 58, 0, -0.5F, -7.0F, -11.0F, 0, 3, 3, 0.0F, false));
        blade4 = new ModelRenderer(this);
        blade4.func_78793_a(0.0F, 0.0F, 0.0F);
        canister1.func_78792_a(blade4);
        blade4.field_78804_l.add(new ModelBox(blade4, 58, 0, 0.5F, -7.0F, -11.0F, 0, 3, 3, 0.0F, false));
        canister2 = new ModelRenderer(this);
        canister2.func_78793_a(1.0F, 0.0F, 0.0F);
        setRotateAngle(canister2, -0.1745F, 0.0F, 0.0F);
        canisters.func_78792_a(canister2);
        canister2.field_78804_l.add(new ModelBox(canister2, 0, 0, 6.0F, -8.0F, -8.0F, 4, 5, 16, 0.0F, false));
        canister2.field_78804_l.add(new ModelBox(canister2, 0, 0, 5.5F, -10.5F, -5.0F, 5, 8, 1, 0.0F, false));
        canister2.field_78804_l.add(new ModelBox(canister2, 0, 0, 5.5F, -10.5F, 5.0F, 5, 8, 1, 0.0F, false));
        canister2.field_78804_l.add(new ModelBox(canister2, 0, 0, 5.5F, -10.5F, 0.0F, 5, 8, 1, 0.0F, false));
        canister2.field_78804_l.add(new ModelBox(canister2, 0, 21, 5.5F, -5.0F, -4.0F, 5, 1, 4, 0.0F, false));
        gas2 = new ModelRenderer(this);
        gas2.func_78793_a(0.0F, 0.0F, 0.0F);
        canister2.func_78792_a(gas2);
        gas2.field_78804_l.add(new ModelBox(gas2, 24, 0, 7.0F, -10.0F, -6.0F, 2, 2, 14, 0.0F, false));
        gas2.field_78804_l.add(new ModelBox(gas2, 38, 13, 7.4F, -9.5F, -7.0F, 1, 1, 1, 0.0F, false));
        gas2.field_78804_l.add(new ModelBox(gas2, 38, 14, 6.9F, -9.5F, -7.75F, 2, 1, 1, 0.0F, false));
        // The -3 pivot moves these blades' box x of 9.5 to 12.5 to 6.5 to 9.5 in canister2 space,
        // and to 7.5 to 10.5 in canisters space. That is half a unit inside the canister's 7 to 11
        // span, just as blade1 to blade4, at -4.5 to -1.5, sit inside -5 to -1.
        blade5 = new ModelRenderer(this);
        blade5.func_78793_a(-3.0F, 0.0F, 0.0F);
        canister2.func_78792_a(blade5);
        blade5.field_78804_l.add(new ModelBox(blade5, 58, 0, 9.5F, -7.0F, -11.0F, 0, 3, 3, 0.0F, false));
        blade6 = new ModelRenderer(this);
        blade6.func_78793_a(-3.0F, 0.0F, 0.0F);
        canister2.func_78792_a(blade6);
        blade6.field_78804_l.add(new ModelBox(blade6, 58, 0, 10.5F, -7.0F, -11.0F, 0, 3, 3, 0.0F, false));
        blade7 = new ModelRenderer(this);
        blade7.func_78793_a(-3.0F, 0.0F, 0.0F);
        canister2.func_78792_a(blade7);
        blade7.field_78804_l.add(new ModelBox(blade7, 58, 0, 11.5F, -7.0F, -11.0F, 0, 3, 3, 0.0F, false));
        blade8 = new ModelRenderer(this);
        blade8.func_78793_a(-3.0F, 0.0F, 0.0F);
        canister2.func_78792_a(blade8);
        blade8.field_78804_l.add(new ModelBox(blade8, 58, 0, 12.5F, -7.0F, -11.0F, 0, 3, 3, 0.0F, false));
        // al1 and al2 have zero pivots, so their box values alone place them: al1 at x 4 to 5 and
        // al2 at -5 to -4. They flank the root box at y 10 to 12 after threeD's 24, the same
        // height as main_part.
        anchor_launchers = new ModelRenderer(this);
        anchor_launchers.func_78793_a(0.0F, 0.0F, 0.0F);
        threeD.func_78792_a(anchor_launchers);
        al1 = new ModelRenderer(this);
        al1.func_78793_a(0.0F, 0.0F, 0.0F);
        anchor_launchers.func_78792_a(al1);
        al1.field_78804_l.add(new ModelBox(al1, 0, 27, 4.0F, -14.0F, -1.5F, 1, 2, 3, 0.0F, false));
        al2 = new ModelRenderer(this);
        al2.func_78793_a(0.0F, 0.0F, 0.0F);
        anchor_launchers.func_78792_a(al2);
        al2.field_78804_l.add(new ModelBox(al2, 0, 27, -5.0F, -14.0F, -1.5F, 1, 2, 3, 0.0F, true));
    }

    /**
     * Draws only field_78115_e at the given scale and reaches every other part as its descendant.
     * Any part not attached under that root would never be drawn by this method.
     */
    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        field_78115_e.func_78785_a(scale);
    }

    /**
     * Writes x, y and z straight into the three angle fields, replacing any earlier values rather
     * than adding to them. The constructor calls it for each tilted part before attaching that
     * part.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Returns early, leaving every flag as it was, in three cases: the player lacks the special
     * equipment capability, the ODM_GEAR slot's item is not ItemInit.ODM_GEAR, or that stack lacks
     * the IODMGear capability. In those cases the parts keep whatever flags the last full pass
     * set.
     */
    public void setPartVisibilities(EntityPlayer player){
        if(!player.hasCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null)){return;}
        ISpecialEquipment equipment = player.getCapability(SpecialEquipmentProvider.SPECIAL_EQUIPMENT_CAP, null);
        // The item taken from the stack in the ODM_GEAR slot is compared with equals. The slot is
        // read again on the next line to keep the stack itself.
        if(!equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR).func_77973_b().equals(ItemInit.ODM_GEAR)){return;}
        ItemStack odm_gear = equipment.getEquipment(EnumEntitys.SpecialEquipmentSlot.ODM_GEAR);
        if(!odm_gear.hasCapability(ODMGearProvider.ODMGear_CAP, null)){return;}
        IODMGear odmGear = odm_gear.getCapability(ODMGearProvider.ODMGear_CAP, null);

        // Slots 0 to 3 map in reverse to blade4 down to blade1, slots 4 to 7 to blade8 down to
        // blade5, slot 8 to gas1 and slot 9 to gas2. Each part's flag is true exactly when
        // func_190926_b returns true for its slot's stack. For example, a stack in slot 0 for
        // which it returns false sets blade4 to false, while slot 3 returning true sets blade1 to
        // true.
        if (odmGear.getStackInSlot(0).func_190926_b()) {
            blade4.field_78807_k = true;
        }else {
            blade4.field_78807_k = false;
        }
        if (odmGear.getStackInSlot(1).func_190926_b() ) {
            blade3.field_78807_k = true;
        }else{
            blade3.field_78807_k = false;
        }
        if (odmGear.getStackInSlot(2).func_190926_b()) {
            blade2.field_78807_k = true;
        }else{
            blade2.field_78807_k = false;
        }
        if (odmGear.getStackInSlot(3).func_190926_b()) {
            blade1.field_78807_k = true;
        }else{
            blade1.field_78807_k = false;
        }
        // gas1 is checked between the two blade groups, from slot 8, before slots 4 to 7. Each
        // write touches a different part, so the order of these checks does not change the result.
        if (odmGear.getStackInSlot(8).func_190926_b()) {
            gas1.field_78807_k = true;
        }else{
            gas1.field_78807_k = false;
        }
        if (odmGear.getStackInSlot(4).func_190926_b()) {
            blade8.field_78807_k = true;
        }else{
            blade8.field_78807_k = false;
        }
        if (odmGear.getStackInSlot(5).func_190926_b()) {
            blade7.field_78807_k = true;
        }else{
            blade7.field_78807_k = false;
        }
        if (odmGear.getStackInSlot(6).func_190926_b()) {
            blade6.field_78807_k = true;
        }else{
            blade6.field_78807_k = false;
        }
        if (odmGear.getStackInSlot(7).func_190926_b()) {
            blade5.field_78807_k = true;
        }else{
            blade5.field_78807_k = false;
        }
        // Slot 9 is the highest index read here, so ten slots, 0 to 9, feed the ten toggled parts,
        // one slot per part.
        if (odmGear.getStackInSlot(9).func_190926_b()) {
            gas2.field_78807_k = true;
        }else{
            gas2.field_78807_k = false;
        }
    }

}
