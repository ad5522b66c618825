// Stand-in for JEI's IIngredientSubtypeInterpreter: the subtype string of an ingredient.
package mezz.jei.api.ingredients.subtypes;

@FunctionalInterface
public interface IIngredientSubtypeInterpreter<T> {
    String apply(T ingredient, UidContext context);
}
