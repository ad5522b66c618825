// Stand-in for JEI's subtype registration: keeps each item's interpreter and answers a stack's subtype.
package mezz.jei.library.load.registration;

import java.util.HashMap;
import java.util.Map;

import mezz.jei.api.ingredients.subtypes.IIngredientSubtypeInterpreter;
import mezz.jei.api.ingredients.subtypes.UidContext;
import mezz.jei.api.registration.ISubtypeRegistration;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SubtypeRegistration implements ISubtypeRegistration {
    private final Map<Item, IIngredientSubtypeInterpreter<ItemStack>> interpreters = new HashMap<>();

    @Override
    public void registerSubtypeInterpreter(Item item, IIngredientSubtypeInterpreter<ItemStack> interpreter) {
        interpreters.put(item, interpreter);
    }

    /** The stack's subtype, or "" when its item has no interpreter (all stacks alike). */
    public String getSubtypeInfo(ItemStack stack, UidContext context) {
        IIngredientSubtypeInterpreter<ItemStack> interpreter = interpreters.get(stack.getItem());
        return interpreter == null ? "" : interpreter.apply(stack, context);
    }
}
