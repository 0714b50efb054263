/*
 * Stores two-input blast furnace recipes in one shared instance; the constructor registers one
 * recipe. Recipes are {input1, input2, result} arrays, and experience is kept apart as {result,
 * Float} pairs. A caller first gets a result from getBlastResult, then passes that result to
 * getRecipeExperience. Both lists are searched in order through areItemStacksEqual, so the
 * earliest matching entry wins.
 */
package lyon.mod.recipes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lyon.mod.init.ItemInit;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class BlastFurnaceRecipes
{
    /**
     * Created when the class loads. The constructor is public, so other instances can exist, each
     * with its own separate lists.
     */
    public static final BlastFurnaceRecipes INSTANCE = new BlastFurnaceRecipes();
    /**
     * Input order matters: lookups compare position 0 with input1 and position 1 with input2.
     */
    private List<ItemStack[]> recipeList = new ArrayList<>();
    private List<Object[]> experienceList = new ArrayList<Object[]>();

    public static BlastFurnaceRecipes getInstance()
    {
        return INSTANCE;
    }

    public BlastFurnaceRecipes()
    {
        this.addBlastRecipe(new ItemStack(Blocks.field_150343_Z), new ItemStack(Items.field_151042_j), new ItemStack(ItemInit.ULTRAHARD_STEEL_INGOT, 1), 1.0F);
    }

    /**
     * The recipe and its experience are stored independently. An input pair that already exists
     * still lets a new result get an experience entry, and a negative experience still lets the
     * recipe in.
     */
    public void addBlastRecipe(ItemStack input1, ItemStack input2, ItemStack result, float experience)
    {
        if(!input1.func_190926_b() && !input2.func_190926_b() && !result.func_190926_b()
        && !isRecipeExisting(input1, input2))
        {
            this.recipeList.add(new ItemStack[] {input1, input2, result});
        }

        if(!result.func_190926_b() && experience >= 0.0F
        && !isExperienceExsisting(result))
        {
            this.experienceList.add(new Object[] {result, Float.valueOf(experience)});
        }
    }

    /**
     * Returns true if an experience is found in the blast furnace experiencelist
     * @param result The item to look for
     * @return Returns true if experience exists declared for result item; false otherwise
     */
    @SuppressWarnings("rawtypes")
    public boolean isExperienceExsisting(ItemStack result)
    {
        Iterator iterator = this.experienceList.iterator();

        Object[] r;
        // The do-while skips entries of the wrong length or element type instead of failing on a
        // cast, and returns false once the iterator runs out.
        do
        {
            if(!iterator.hasNext())
            {
                return false;
            }
            r = (Object[])iterator.next();
        }
        while(r.length != 2 || !(r[0] instanceof ItemStack) || !(r[1] instanceof Float) || !areItemStacksEqual((ItemStack)r[0], result));

        return true;
    }

    @SuppressWarnings("rawtypes")
    public boolean isRecipeExisting(ItemStack input1, ItemStack input2)
    {
        Iterator iterator = this.recipeList.iterator();

        ItemStack[] r;

        do
        {
            if(!iterator.hasNext())
            {
                return false;
            }

            r = (ItemStack[])iterator.next();
        }
        while(r.length != 3 || !areItemStacksEqual(r[0], input1) || !areItemStacksEqual(r[1], input2));

        return true;
    }

    @SuppressWarnings("rawtypes")
    public ItemStack getBlastResult(ItemStack input1, ItemStack input2)
    {
        Iterator iterator = this.recipeList.iterator();

        ItemStack[] r;

        do
        {
            if(!iterator.hasNext()) return ItemStack.field_190927_a;

            r = (ItemStack[])iterator.next();
        }
        while(r.length != 3 || !areItemStacksEqual(r[0], input1) || !areItemStacksEqual(r[1], input2));

        return r[2].func_77946_l();
    }

    @SuppressWarnings("rawtypes")
    public Float getRecipeExperience(ItemStack result)
    {
        Iterator iterator = this.experienceList.iterator();
        Object[] r;

        do
        {
            // An unknown result yields 0.0F, so a caller cannot tell it from a result registered
            // with zero experience.
            if(!iterator.hasNext()) return 0.0F;
            r = (Object[])iterator.next();
        }
        while(r.length != 2 || !(r[0] instanceof ItemStack) || !(r[1] instanceof Float) || !areItemStacksEqual((ItemStack)r[0], result));

        return (Float)r[1];
    }

    /**
     * The func_77973_b test is called on stackB first, so stackB must not be null. func_77960_j
     * values are compared only when stackA's func_77981_g is true.
     */
    private static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB) {
        return stackB.func_77973_b().equals(stackA.func_77973_b()) && (!stackA.func_77981_g() || stackA.func_77960_j() == stackB.func_77960_j()) && ItemStack.func_77970_a(stackA, stackB);
    }
}
