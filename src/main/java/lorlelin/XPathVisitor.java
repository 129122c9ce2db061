package lorlelin;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * One visit method per XPath node kind; only the position visit declares no XPathException.
 */
public interface XPathVisitor {
    void visit(XPathAnyElement expression) throws XPathException;

    void visit(XPathSelf expression) throws XPathException;

    void visit(XPathParent expression) throws XPathException;

    void visit(XPathText expression) throws XPathException;

    void visit(XPathElement expression) throws XPathException;

    void visit(XPathAttribute expression) throws XPathException;

    void visit(XPathAttributeExists expression) throws XPathException;

    void visit(XPathAttributeCompare expression) throws XPathException;

    void visit(XPathTextCompare expression) throws XPathException;

    void visit(XPathPosition expression);
}
