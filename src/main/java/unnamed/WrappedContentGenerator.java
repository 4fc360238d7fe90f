/*
 * Builds CMS content by writing the payload through the digest calculator's output stream into
 * memory. The collected bytes are then wrapped with the content type and the calculator's
 * algorithm id. Attributes are added only when attributeGenerator is set; otherwise the attribute
 * set is null. The result is tagged with ContentTypes.RESULT_TYPE.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

import org.bouncycastle.cms.CMSException;

public class WrappedContentGenerator
    extends ContentGeneratorBase {
  public GeneratedContent generate(
      WritableContent contentGenerator, OutputTransformer digestCalculator)
      throws CMSException {
    return generateInternal(contentGenerator, digestCalculator);
  }

  private GeneratedContent generateInternal(
      WritableContent contentGenerator, OutputTransformer digestCalculator)
      throws CMSException {
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();
    try {
      // Closing d before reading bOut lets the wrapping stream flush whatever it has buffered. Any
      // IOException becomes a CMSException with an empty message.
      OutputStream d = digestCalculator.getOutputStream(bOut);
      contentGenerator.write(d);
      d.close();
    } catch (IOException e) {
      throw new CMSException("");
    }

    byte[] data = bOut.toByteArray();

    AlgorithmId algId = digestCalculator.getAlgorithmId();
    OctetData plainText = new OctetData(data);

    ContentBlock content =
        new ContentBlock(contentGenerator.getContentType(), algId, plainText);

    // The attribute generator receives an empty map as its parameters.
    AttributeSet signers = attributeGenerator != null
        ? new AttributeSet(attributeGenerator.getAttributes(Collections.EMPTY_MAP)
            .toVector()) : null;

    return new GeneratedContent(
        new TypedContentInfo(
            ContentTypes.RESULT_TYPE,
            new ContentWithAttributes(
                content,
                signers)));
  }
}
