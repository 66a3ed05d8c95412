package unnamed;

public interface CopyableValue extends Cloneable, Resettable {

}
