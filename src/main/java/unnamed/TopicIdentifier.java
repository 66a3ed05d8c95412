/*
 * An immutable value made of a topic code and two version numbers. equals compares all three
 * fields, and hashCode mixes the same three, so equal instances always hash alike. toString lists
 * all three fields.
 */
package unnamed;

public final class TopicIdentifier {
   public final long taxonomyVersion;
   public final long modelVersion;
   public final int topicCode;

   public TopicIdentifier(int topicCode, long taxonomyVersion, long modelVersion) {
      this.taxonomyVersion = taxonomyVersion;
      this.modelVersion = modelVersion;
      this.topicCode = topicCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof TopicIdentifier)) return false;
      TopicIdentifier that = (TopicIdentifier) other;

      return this.taxonomyVersion == that.taxonomyVersion && this.modelVersion == that.modelVersion && this.topicCode == that.topicCode;
   }

   @Override
   public int hashCode() {
      long taxHash = this.taxonomyVersion;
      long modelHash = this.modelVersion;
      // Each long is folded by XOR-ing its high and low halves, as Long.hashCode does, and then
      // chained with 31. For example, versions 1 and 2 with code 3 give 1, then 33, then 1026.
      int result = (int) (taxHash ^ taxHash >>> 32);
      result = 31 * result + (int) (modelHash ^ modelHash >>> 32);
      result = 31 * result + this.topicCode;
      return result;
   }

   @Override
   public String toString() {
      return "Topic { ".concat("TaxonomyVersion=" + this.taxonomyVersion + ", ModelVersion=" + this.modelVersion + ", TopicCode=" + this.topicCode + " }");
   }
}
