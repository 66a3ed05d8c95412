/*
 * Abstract provider whose subclasses create a ServiceComponent from the three given inputs.
 */
package unnamed;

public abstract class ProcessorFactory implements ProcessorProvider {
    public abstract ServiceComponent createProcessor(
            SortedPointList graphName, SetProvider sourceContext, IntValue options);
}
