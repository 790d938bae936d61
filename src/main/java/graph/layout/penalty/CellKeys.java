/*
 * Property keys of cells: the label-crossing values (a List of Double), and the nodes whose box
 * covers the cell and whose edge paths pass it (Lists of Node).
 */
package graph.layout.penalty;

/**
 * Cell property keys.
 */
class CellKeys {

    static final Object LABEL_CROSSINGS = "CellKeys.LABEL_CROSSINGS";
    static final Object NODE_LIST = "CellKeys.NODE_LIST";
    static final Object PATH_LIST = "CellKeys.PATH_LIST";

    private CellKeys() {
    }
}
