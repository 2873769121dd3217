package com.velrator.cg.core.parser.tokenstrategy;

import com.velrator.cg.core.parser.BufferStrategy;

public class TokenizerStrategy
{
    /**
     * LITERAL and PROGRAM are the modes a call can resume in. The IN* states last only while one
     * token is being read. DONE ends the loop and, when held in initState, marks that input is
     * used up.
     */
    private enum StateType
    {
        LITERAL, PROGRAM, INNUM, INID, INCOMMENT, INSTRING, INCOMPILERTEMPLATEPATH, DONE
    };

    private BufferStrategy bufStrategy;
    /**
     * Mode the next getToken call starts in. It is saved here before a comment so the comment can
     * be left back into the same mode, and it is set to DONE at end of input so later calls return
     * EOF at once.
     */
    private StateType initState = StateType.LITERAL;
    /**
     * Set when the Include keyword is read; while it is true, a '<' in program mode opens a
     * template path that runs to the next '>'.
     */
    private boolean inInclude = false;

    public TokenizerStrategy(BufferStrategy buf)
    {
        this.bufStrategy = buf;
    }

    public int getLineNo()
    {
        return this.bufStrategy.getLineNo();
    }

    public int getLinePos()
    {
        return this.bufStrategy.getLinePos();
    }

    /**
     * Rewinds the buffer and goes back to literal mode, so tokenizing restarts from the top as
     * plain text; inInclude is not touched here.
     */
    public void reset()
    {
        this.bufStrategy.reset();
        this.initState = StateType.LITERAL;
    }

    /**
     * Reads characters until one token is complete and returns it with its collected text. A call
     * that starts in DONE skips the loop and returns EOF with empty text. Keyword, operator and
     * tag tokens carry empty text, while Literal, Num, Id, String and CompilerTemplatePath carry
     * the characters saved along the way.
     */
    public Token getToken()
    {   
        StateType        state        = this.initState;
        StringBuilder    tokenString = new StringBuilder();
        TokenType        currentToken = (state == StateType.DONE) ? TokenType.EOF : TokenType.Literal;

        while (state != StateType.DONE)
        {
            char c = this.bufStrategy.getChar();
            // Set by a state when c belongs to the token text; the append happens after the
            // switch, so pushed-back characters and delimiters stay out of the text.
            boolean save = false;
            
            // if current char of the begin of "<!--"
            if ((state == StateType.LITERAL || state == StateType.PROGRAM)
                    && c == '<' && this.bufStrategy.peekChar(0) == '!'
                    && this.bufStrategy.peekChar(1) == '-' && this.bufStrategy.peekChar(2) == '-')
            {
                // Skips "!--" and reads the first character inside the comment, which INCOMMENT
                // handles in this same pass, so "<!---->" closes at once.
                this.bufStrategy.nextChar(3);
                c = this.bufStrategy.getChar();
                
                // Lets INCOMMENT return to this mode. Text gathered before the comment stays in
                // tokenString, so literal text on both sides of a comment joins into one token.
                this.initState = state;
                state = StateType.INCOMMENT;
            }

            switch (state)
            {
            case LITERAL:
            {
                char c1 = this.bufStrategy.peekChar(0);
                
                if (c == '\uffff')
                {
                    state = StateType.DONE;
                    currentToken = TokenType.Literal;
                    // Whatever text was gathered becomes the final Literal, and initState DONE
                    // makes every later call return EOF.
                    this.initState = StateType.DONE;
                }
                else if ((c == '<' && (c1 == '#' || c1 == '@')) || (c == '$' && c1 == '{')
                        || (c == '<' && c1 == '/'
                                && (this.bufStrategy.peekChar(1) == '#' || this.bufStrategy.peekChar(1) == '@')))
                {
                    // Pushes the opener's first character back so program mode reads it again,
                    // either on the next call or, when no text was gathered, on the next pass of
                    // this loop.
                    this.bufStrategy.prevChar();
                    
                    if (tokenString.length() == 0)
                        state = StateType.PROGRAM;
                    else 
                    {   
                        state = StateType.DONE;
                        currentToken = TokenType.Literal;
                    }
                
                    this.initState = StateType.PROGRAM;
                    
                    // Trailing spaces, tabs and line breaks before a directive or invocation tag
                    // are dropped but kept before "${". Example: "a \n<#if" yields Literal "a",
                    // while "a ${x}" yields Literal "a ".
                    if (c != '$' && tokenString.length() > 0)
                    {   
                        int lastIndex = tokenString.length() - 1;
                        int i;
                        
                        for(i = lastIndex; i >= 0; i--)
                        {
                            char wp;
                            
                            wp = tokenString.charAt(i);
                            
                            if(!(wp == ' ' || wp == '\t' || wp == '\n' || wp == '\r'))
                                break;
                        }
                        
                        // The loop leaves i at the last non-whitespace character, or at -1 if all
                        // are whitespace, so i + 1 is the new length.
                        tokenString.setLength(i + 1);
                    }
                }
                else
                    save = true;
                
                // Avoids returning an empty Literal: when trimming leaves nothing, or input ends
                // with no text gathered, scanning goes on in program mode within the same call.
                if (state == StateType.DONE && tokenString.length() == 0)
                    state = StateType.PROGRAM;
                break;
            }

            case PROGRAM:
            {
                // The first character decides the token. Digits and identifier starts move to
                // states that read the rest, whitespace between tokens is skipped, and
                // multi-character markers are matched by peeking before they are consumed.
                if (Character.isDigit(c))
                {
                    save = true;
                    state = StateType.INNUM;
                }
                else if (Character.isAlphabetic(c) || c == '_')
                {
                    save = true;
                    state = StateType.INID;
                }
                else if (c == ' ' || c == '\t' || c == '\r' || c== '\n')
                    ;
                else if (c == '<' && this.bufStrategy.peekChar(0) == '/' && this.bufStrategy.peekChar(1) == '#' )
                {
                    // Each closing directive is matched by peeking its full spelling up to '>'. A
                    // match consumes the rest and sends the next call back to literal mode.
                    // Example: for "</#if>", with c = '<', the five characters "/#if>" are
                    // skipped.
                    if (this.bufStrategy.peekChar(2) == 'i' && this.bufStrategy.peekChar(3) == 'f'
                            && this.bufStrategy.peekChar(4) == '>')
                    {
                        state = StateType.DONE;
                        currentToken = TokenType.EndIf;
                        this.bufStrategy.nextChar(5);
                        this.initState = StateType.LITERAL;
                    }
                    else if (this.bufStrategy.peekChar(2) == 'm' && this.bufStrategy.peekChar(3) == 'o'
                            && this.bufStrategy.peekChar(4) == 'd' && this.bufStrategy.peekChar(5) == 'u'
                            && this.bufStrategy.peekChar(6) == 'l' && this.bufStrategy.peekChar(7) == 'e'
                            && this.bufStrategy.peekChar(8) == '>')
                    {
                        state = StateType.DONE;
                        currentToken = TokenType.EndModule;
                        this.bufStrategy.nextChar(9);
                        this.initState = StateType.LITERAL;
                    }
                    else if (this.bufStrategy.peekChar(2) == 'f' && this.bufStrategy.peekChar(3) == 'o'
                            && this.bufStrategy.peekChar(4) == 'r' && this.bufStrategy.peekChar(5) == 'e'
                            && this.bufStrategy.peekChar(6) == 'a' && this.bufStrategy.peekChar(7) == 'c'
                            && this.bufStrategy.peekChar(8) == 'h' && this.bufStrategy.peekChar(9) == '>')
                    {
                        state = StateType.DONE;
                        currentToken = TokenType.EndForeach;
                        // Ten characters, the length of "/#foreach>" after the '<'.
                        this.bufStrategy.nextChar(10);
                        this.initState = StateType.LITERAL;
                    }
                    else if (this.bufStrategy.peekChar(2) == 's' && this.bufStrategy.peekChar(3) == 't'
                            && this.bufStrategy.peekChar(4) == 'y' && this.bufStrategy.peekChar(5) == 'l'
                            && this.bufStrategy.peekChar(6) == 'e' && this.bufStrategy.peekChar(7) == '>')
                    {
                        state = StateType.DONE;
                        currentToken = TokenType.EndStyle;
                        this.bufStrategy.nextChar(8);
                        this.initState = StateType.LITERAL;
                    }
                    
                }
                else if (c == '<' && this.bufStrategy.peekChar(0) == '/' && this.bufStrategy.peekChar(1) == '@'
                        && this.bufStrategy.peekChar(2) == '>')
                {
                    // "</@>" closes an invocation; the three characters "/@>" are skipped.
                    state = StateType.DONE;
                    currentToken = TokenType.EndInvoke;
                    this.bufStrategy.nextChar(3);
                    this.initState = StateType.LITERAL;
                }
                else if (c == '<' && this.bufStrategy.peekChar(0) == '#')
                {
                    // Consumes '#' and stays in program mode, so "<#" gives no token of its own.
                    // The directive name after it is read as an identifier and turned into its
                    // keyword by reservedLookup.
                    this.bufStrategy.nextChar();
                }
                else if (c == '<' && this.bufStrategy.peekChar(0) == '@')
                {
                    // Unlike "<#", an invocation opener is returned as its own Invoke token, and
                    // the name after it comes back on later calls.
                    this.bufStrategy.nextChar();
                    state = StateType.DONE;
                    currentToken = TokenType.Invoke;
                }
                else if (c == '$' && this.bufStrategy.peekChar(0) == '{')
                {
                    // initState stays PROGRAM, so the expression after "${" is tokenized until '}'
                    // switches back to literal text.
                    this.bufStrategy.nextChar();
                    state = StateType.DONE;
                    currentToken = TokenType.VariableTag;
                }
                else if (c == '"')
                {
                    // The opening quote is not saved. INSTRING collects everything up to the next
                    // '"' with no escape handling.
                    state = StateType.INSTRING;
                }
                else if (this.inInclude && c == '<')
                {
                    // Only after Include does a bare '<' start a path; the '<' and the closing '>'
                    // are left out of the token text.
                    state = StateType.INCOMPILERTEMPLATEPATH;
                }
                else
                {
                    // Every remaining character ends the token here, and a peek finds the second
                    // character of two-character operators.
                    state = StateType.DONE;
                    switch (c)
                    {
                    case '\uffff':
                        // End of input in program mode; initState DONE makes later calls return
                        // EOF without reading.
                        currentToken = TokenType.EOF;
                        this.initState = StateType.DONE;
                        break;
                    case '=':
                        if (this.bufStrategy.peekChar(0) == '=')
                        {
                            this.bufStrategy.nextChar();
                            currentToken = TokenType.Equal;
                        }
                        else
                            currentToken = TokenType.Assign;
                        
                        break;
                    case '!':
                        if (this.bufStrategy.peekChar(0) == '=')
                        {
                            this.bufStrategy.nextChar();
                            currentToken = TokenType.NotEqual;
                        }
                        else
                            currentToken = TokenType.Not;
                        
                        break;
                    case '(':
                        currentToken = TokenType.LeftParen;
                        break;
                    case ')':
                        currentToken = TokenType.RightParen;
                        break;
                    case ',':
                        currentToken = TokenType.Comma;
                        break;
                    // '>' closes a statement tag, so the next call goes back to gathering literal
                    // text.
                    case '>':
                        currentToken = TokenType.EndStatementTag;
                        this.initState = StateType.LITERAL;
                        break;
                    case '/':
                        currentToken = TokenType.Slash;
                        break;
                    // '}' closes a "${" substitution and likewise resumes literal text.
                    case '}':
                        currentToken = TokenType.EndVariableTag;
                        this.initState = StateType.LITERAL;
                        break;
                    // Because '<' and '>' mark tags, the Smaller and Larger tokens are written as
                    // "\<" and "\>". A backslash followed by anything else is an Error.
                    case '\\':
                        currentToken = TokenType.Error;
                        
                        if (this.bufStrategy.peekChar(0) == '<')
                        {
                            this.bufStrategy.nextChar();
                            currentToken = TokenType.Smaller;
                        }
                        else if (this.bufStrategy.peekChar(0) == '>')
                        {
                            this.bufStrategy.nextChar();
                            currentToken = TokenType.Larger;
                        }
                        
                        break;
                    case '.':
                        currentToken = TokenType.Dot;
                        break;
                    case '?':
                        currentToken = TokenType.Exist;
                        break;
                    case '[':
                        currentToken = TokenType.LeftBracket;
                        break;
                    case ']':
                        currentToken = TokenType.RightBracket;
                        break;
                    case '+':
                        if( this.bufStrategy.peekChar(0) == '=')
                        {
                            this.bufStrategy.nextChar();
                            currentToken = TokenType.ConcatAssign;
                        }
                        else
                            currentToken = TokenType.Concat;
                        break;
                    // '&' and '|' are accepted only when doubled; a single one yields Error.
                    case '&':
                        if( this.bufStrategy.peekChar(0) == '&')
                        {
                            this.bufStrategy.nextChar();
                            currentToken = TokenType.And;
                        }
                        else
                            currentToken = TokenType.Error;
                        break;
                    case '|':
                        if( this.bufStrategy.peekChar(0) == '|')
                        {
                            this.bufStrategy.nextChar();
                            currentToken = TokenType.Or;
                        }
                        else
                            currentToken = TokenType.Error;
                        break;
                    default:
                        currentToken = TokenType.Error;
                        break;
                    }
                }

                break;
            }
            
            case INNUM:
            {
                // The first non-digit ends the number and is pushed back for the next call.
                // Example: "12)" returns Num "12" and then RightParen.
                if (!(Character.isDigit(c)))
                {
                    this.bufStrategy.prevChar();
                    state = StateType.DONE;
                    currentToken = TokenType.Num;
                }
                else
                {
                    save = true;
                }
                break;
            }
                
            case INID:
            {
                // Letters, digits and underscores continue the identifier; the character that ends
                // it is pushed back like in INNUM.
                if (!(Character.isAlphabetic(c)) && !(Character.isDigit(c)) && c != '_')
                {
                    this.bufStrategy.prevChar();
                    state = StateType.DONE;
                    currentToken = TokenType.Id;
                }
                else 
                    save = true;
                
                break;
            }
                
            case INCOMMENT:
            {
                // On "-->" the saved mode resumes within this call. Every other character inside
                // the comment is dropped because save stays false.
                if (c == '-' && this.bufStrategy.peekChar(0) == '-' && this.bufStrategy.peekChar(1) == '>')
                {
                    this.bufStrategy.nextChar(2);
                    state = this.initState;
                }
                else if (c == '\uffff')
                {
                    state = StateType.DONE;
                    // In literal mode the text gathered before the comment is still returned, even
                    // if it is empty; in program mode the result is EOF.
                    currentToken = (this.initState == StateType.LITERAL) ? TokenType.Literal : TokenType.EOF;
                    this.initState = StateType.DONE;
                }
                
                break;
            }
                
            case INSTRING:
            {
                if (c == '"')
                {
                    state = StateType.DONE;
                    currentToken = TokenType.String;
                }
                else if (c == '\uffff')
                {
                    state = StateType.DONE;
                    // A string with no closing quote before end of input is an Error, and later
                    // calls return EOF.
                    currentToken = TokenType.Error;
                    this.initState = StateType.DONE;
                }
                else 
                    save = true;
                
                break;
            }

            case INCOMPILERTEMPLATEPATH:
            {
                if (c == '>')
                {
                    state = StateType.DONE;
                    currentToken = TokenType.CompilerTemplatePath;
                }
                else if (c == '\uffff')
                {
                    state = StateType.DONE;
                    // A path with no closing '>' before end of input is likewise an Error.
                    currentToken = TokenType.Error;
                    this.initState = StateType.DONE;
                }
                else 
                    save = true;
                    
                break;
            }

            default:
                state = StateType.DONE;
                currentToken = TokenType.Error;
            }

            if (save)
                tokenString.append(c);

            // The keyword check runs once the identifier is complete. A keyword token drops its
            // text, and Include turns on template-path reading for later tokens.
            if (state == StateType.DONE && currentToken == TokenType.Id)
            {
                currentToken = reservedLookup(tokenString.toString());
                
                if( currentToken != TokenType.Id)
                {
                    tokenString.setLength(0);
                    
                    if (currentToken == TokenType.Include)
                        this.inInclude = true;
                }
            }
        }

        // Text is empty for single-character and keyword tokens and holds the gathered characters
        // otherwise.
        return new Token(currentToken, tokenString.toString());
    }

    /**
     * Maps reserved words to their token type; any name for which Token.getReservedToken gives
     * null stays an Id.
     */
    private TokenType reservedLookup(String id)
    {
        TokenType keyWord = Token.getReservedToken(id);

        return keyWord == null ? TokenType.Id : keyWord;
    }
}
