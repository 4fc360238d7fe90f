/*
 * Makes one output from two runs of a delegate generator, each with its own init and generate
 * parameters, so the reported output size is double the delegate's.
 */
package unnamed;

public class SlowCallDecorator implements OutputGenerator {

  private final OutputGenerator delegate;
  private InitParameterPair render;

  @Override
  public void init(GeneratorParameters treeNode) {
    render = (InitParameterPair) treeNode;
    // init must come before generate, which reads render, and it leaves the delegate set up with
    // the second parameters.
    delegate.init(render.getSecond());
  }

  @Override
  public int getOutputSize() {
    return delegate.getOutputSize() * 2;
  }

  @Override
  public void generate(
      GeneratorParameters treeNode, byte[] buffer, int size) {
    OutputParameterPair treeOutputStream = (OutputParameterPair) treeNode;

    // the first half is written at the given offset, the second right after it
    delegate.init(render.getFirst());
    delegate.generate(treeOutputStream.getFirst(), buffer, size);

    delegate.init(render.getSecond());
    // With a 32-byte delegate and offset 0, the halves land at 0 and 32, filling 64 bytes.
    delegate.generate(treeOutputStream.getSecond(), buffer, size + delegate.getOutputSize());
  }

  public SlowCallDecorator(OutputGenerator comparator) {
    delegate = comparator;
  }
}
