package unnamed;

/** API 35+: windows are edge to edge already; the bars are styled as on 30. */
public class Api35BarStyler extends Api30BarStyler {
}
