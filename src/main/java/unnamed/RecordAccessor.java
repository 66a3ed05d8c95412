/*
 * Declares read-only getters over one record, nearly all returning long, with some String values
 * and a few boolean flags. It holds no behaviour of its own; implementors decide where each value
 * comes from.
 */
package unnamed;

public interface RecordAccessor {

  long getLongA0();

  long getLonga();

  long getLongb();

  long getLongb0();

  String getStringc();

  long getLongc0();

  boolean isFlagd();

  long getLongd0();

  long getLonge();

  long getLonge0();

  String getStringf();

  long getLongf0();

  String getStringg();

  long getLongh();

  long getLongh0();

  boolean isFlagi();

  long getLongi0();

  long getLongj();

  long getLongj0();

  long getLongk();

  long getLongk0();

  long getLongl();

  long getLongl0();

  long getLongm();

  long getLongm0();

  String getStringn();

  long getLongn0();

  String getStringo();

  long getLongo0();

  String getStringp0();

  long getLongq();

  long getLongq0();

  String getStringr();

  long getLongr0();

  long getLongs();

  long getLongs0();

  long getLongt();

  long getLongt0();

  long getLongu();

  long getLongu0();

  long getLongv();

  long getLongv0();

  long getLongw0();

  long getLongx0();

  long getLongy0();

  String getStringz0();

  long getLongB();

  String getStringB0();

  long getLongC();

  long getLongC0();

  long getLongD();

  long getLongD0();

  long getLongE();

  String getStringE0();

  long getLongF();

  long getLongF0();

  long getLongG();

  String getStringG0();

  long getLongH();

  long getLongH0();

  String getStringI0();

  boolean isFlagJ();

  long getLongJ0();

  long getLongK0();

  long getLongL();

  long getLongL0();

  String getStringM();

  long getLongM0();

  long getLongN();

  long getLongN0();

  String getStringO();

  long getLongO0();

  long getLongP0();

  String getStringR();

  long getLongU();

  long getLongV();

  long getLongZ();

}
