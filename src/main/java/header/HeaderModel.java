package header;

/**
 * The variable of dialog_basic_action_bottom (ItemHeaderBinding, TabsBinding). Its binding writes
 * fixed values whenever a model is set and reads no member of it, so the class has none.
 */
public class HeaderModel {
}
