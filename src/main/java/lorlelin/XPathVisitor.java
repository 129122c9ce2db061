/*
 * Declares one visit overload for each XPath node type. These cover node tests (all elements, this
 * node, parent, text, element, attribute) and predicates that compare attributes, text or
 * position.
 */
package lorlelin;

import com.hp.hpl.sparta.xpath.AllElementTest;
import com.hp.hpl.sparta.xpath.AttrCompareExpr;
import com.hp.hpl.sparta.xpath.AttrExistsExpr;
import com.hp.hpl.sparta.xpath.AttrTest;
import com.hp.hpl.sparta.xpath.ElementTest;
import com.hp.hpl.sparta.xpath.ParentNodeTest;
import com.hp.hpl.sparta.xpath.PositionEqualsExpr;
import com.hp.hpl.sparta.xpath.TextCompareExpr;
import com.hp.hpl.sparta.xpath.TextTest;
import com.hp.hpl.sparta.xpath.ThisNodeTest;
import com.hp.hpl.sparta.xpath.XPathException;

public interface XPathVisitor {
    void visit(AllElementTest expression) throws XPathException;

    void visit(ThisNodeTest expression) throws XPathException;

    void visit(ParentNodeTest expression) throws XPathException;

    void visit(TextTest expression) throws XPathException;

    void visit(ElementTest expression) throws XPathException;

    void visit(AttrTest expression) throws XPathException;

    void visit(AttrExistsExpr expression) throws XPathException;

    void visit(AttrCompareExpr expression) throws XPathException;

    void visit(TextCompareExpr expression) throws XPathException;

    /**
     * Unlike the other nine overloads, the position predicate declares no XPathException, so an
     * implementation may throw only unchecked exceptions here.
     */
    void visit(PositionEqualsExpr expression);
}
