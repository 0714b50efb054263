package lyon.mod.utils.interfaces;

/**
 * Items implementing this interface are not rendered as translucent by the
 * CustomItemRenderer, even if their block uses the translucent render layer.
 */
public interface INotTranslucent {

}
