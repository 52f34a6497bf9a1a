// Plain stand-in for the host, not the game.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
