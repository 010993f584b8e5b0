package unnamed;

/**
 * Contract for binding, composing, lifting and transforming chain stages.
 */
public interface ChainOperator {
    Chain bind(Listener listener);

    ChainOperator compose(ChainOperator chainOperator);

    ChainOperator lift(Listener listener);

    Object transform(Object obj, Transformer transformer);
}
