package velvavia.math;

// Float is used to perform floating point arithmetic
public class Float {
     private boolean neg = false; //boolean initialized to false  (Is number negative)
     /**
      * Digits per chunk; turns a count of decimal digits into whole-chunk shifts.
      */
     private static final int accr = 6; // accuracy is set to 6
     /**
      * Number of chunks in use; l can be longer after multiply shrinks len.
      */
     public int len;
     /**
      * Digits in base 10^6 chunks, least significant first, each 0 to 999999; the value is the
      * digit string over 10^decimal.
      */
     public long l[];
     public int decimal;
 
    // Default Constructor 
    public Float(){   
       len = 1; 
       l = new long [len];
       l[0] = 0;
       decimal = 0; //Set deimal point to 0, initially
       neg = false;
    }
 
    // Overridden toString Methods that accesses l,decimal              
    public String toString(){ 
      String num = "";
      String tmp = "";
      String tmp2 = "";
      boolean zeros = false;
      int l0, l1, l2;
      l1 = len-1;
      l0 = 0;
      // Printing starts at the highest nonzero chunk; l2 then skips low chunks that lie wholly in
      // the fraction and are zero, and accr * l2 restores their digits in the point position.
      while (l1 >= 0 && l[l1] == 0) { //skipping leading zero chunks
         l1--;
         l0++;
      }
      //skipping trailing zero chunks of the fraction
      for (l2 = 0; ((l2+1) * accr) <= decimal && l2 < len-1 && l[l2] == 0; l2++);
      for (int i = l1; i >= l2; --i) {
         tmp = new Long(l[i]).toString();
         // Chunks below the first printed one show all six digits, so 45 becomes "000045".
         if(zeros == true){ //every chunk after the first one is padded to six digits
            if(tmp.length() == 1){
               tmp = new StringBuffer().append("00000").append(tmp).toString();
            }
            else if(tmp.length() == 2){
               tmp = new StringBuffer().append("0000").append(tmp).toString();
            }
            else if(tmp.length() == 3){
               tmp = new StringBuffer().append("000").append(tmp).toString();
            }
            else if(tmp.length() == 4){
               tmp = new StringBuffer().append("00").append(tmp).toString();
            }
            else if(tmp.length() == 5){
               tmp = new StringBuffer().append("0").append(tmp).toString();
            }
         }
         else{
            zeros = true;
         }
         num = new StringBuffer().append(num).append(tmp).toString();
      }
   
      // Example: l = {234567, 1}, decimal 4 gives num "1234567", deci 3, "123.4567"; l = {0,
      // 500000, 3}, decimal 12 gives l2 1, num "3500000", deci 1, "3.5".
      int deci = num.length() - decimal + (accr * l2);//index of decimal point
      while (deci < 0) {
         //adding further zeros
         num = new StringBuffer().append("0").append(num).toString();
         deci++;
      }
   
      int tmp4 = num.length() - 1; //checking for zeros
      // Trailing fraction zeros are trimmed but never past the point, so a whole number prints as
      // "5.".
      while (tmp4 >= 0 && tmp4 > deci) {
         if (num.charAt(tmp4) == '0') {
            tmp4--;
         } 
         else {
            break;
         }
      }
   
      // inserting the decimal
      if(deci == 0) {              
         tmp2 = new StringBuffer().append("0.").append(num.substring(deci, tmp4 + 1)).toString();
      }
      else if(deci == num.length()) {
         tmp2 = new StringBuffer().append(num.substring(0, deci)).append(".").toString();
      }
      else {
         tmp2 = new StringBuffer().append(num.substring(0, deci)).append(".").append(num.substring(deci, tmp4 + 1)).toString();         
      }             
   
      //prefixing '-' if the number is negative
      if(neg && !(zero(tmp2))) {
         tmp2 = new StringBuffer().append("-").append(tmp2).toString();
      } 
      return tmp2; //returning the converted decimal number to String
   }
 
    // Creates a Float of the specified length       
    public  Float(int length){
       int i; //loop counter
       this.len = length; //updating the length   
       l = new long [length]; //creates a long array of given length                              
       for(i = 0; i < length; i++){ //For the array length
          l[i] = 0; //Initialize array to zero
       }                    
       decimal = 0;
       neg = false;          
    }
 
    // Sets the value of the Float to the number given as a string
    public void setValue(String n){
       int i, j;
       int len2 = 0; //Temporary int used to initialize length = (n.length() / accr) + 1
       int point = 0; //An index that scans for decimal point in the string
    
       //account for a negative 
       neg = false;
       if(n.charAt(0) == '-'){
          // An empty string throws on charAt above.
          neg = true;
          n = n.substring(1, n.length());
       }        

       //getting index of decimal point
       for(i = 0; i < n.length(); i++) {
          // The loop stops after the first '.', leaving point one past it, or runs to n.length()
          // when there is none.
          if(n.charAt(point) == '.') {
             i = n.length();   //decimal point found
          }
          point++;
       }
     
       // A trailing '.' means no fraction.
       if (n.charAt(n.length()-1) == '.') {
          decimal = 0;
          n = n.substring(0, n.length()-1);
       } 
       else if (n.charAt(point-1) != '.') {
          decimal = 0;
       } 
       else {//remove decimal point
          // decimal counts the digits after the point; the point is removed so n holds only
          // digits.
          decimal = n.length() - point;
          n = new StringBuffer().append(n.substring(0, point-1)).append(n.substring(point, n.length())).toString();
       }

       //assigning length of Float and adding extra room   
       len2 = (n.length() / accr) + 1;
       len = len2;
       l = new long [len2];
     
       //setting all to values to 0
       for(i = 0; i < len2; i++){
          l[i] = 0;
       }
     
       //parsing through the given string   
       for (i = n.length(), j = 0; i > 0; i -= accr, j++) {
          //get an array string from each portion
          if(i > accr){
             l[j] = Integer.parseInt(n.substring(i-accr, i));
          }
          else{
             l[j] = Integer.parseInt(n.substring(0, i)); 
          }                                     
       }
    }
 
    //Converting a String to a float
    public Float(String n){
      setValue(n);                                                                                                 
    }
    
    //Creates a copy of the given Float
    public Float(Float f2){                                                       
       int i = 0;
    
       long numbers[] = new long[f2.len];
    
       //copying each l of f2
       for(i = 0; i < f2.len; i++){ 
          numbers[i] = f2.l[i];              
       }                                             
       this.len = f2.len;
       this.l = numbers;
       this.decimal = f2.decimal;
       this.neg = f2.neg;                                 
    }  
 
    //Float is created with specified length, values, & decimals
    public Float(int length, long[] numbers, int d, boolean n){
       this.len = length;
       // The array is stored, not copied, so both holders see later changes.
       this.l = numbers;          
       this.decimal = d;  
       this.neg = n;                                                                                                      
    }          
 
    //Adds on additional room to an already existing array                                                                                                  
    public static Float addLen(Float f, int newLen){
      Float result = new Float(newLen);
      int i;
      // Copies the lowest chunks; a larger newLen pads zeros on top, a smaller one drops the
      // highest chunks.
      for (i = 0; i < f.len && i < result.len; i++) {
         result.l[i] = f.l[i];                                                                                                                         
      }                                        
      result.decimal = f.decimal;     
      result.neg = f.neg;                                             
      return result;                                                                                                                                  
    }                                            

    //Align method to ensure same decimal point among two floats
    private static Float[] align(Float f1, Float f2){
       // Returns {f1, f2} with the operand having fewer fraction digits rescaled so both share the
       // larger decimal.
       Float f1x, f2x, result;       
       long carry = 0;
      
       if(f1.decimal > f2.decimal){                                                 
          f1x = f1;
          int dec = f1.decimal - f2.decimal;
          int x = dec / accr;
          int y = dec % accr;          
          result = new Float(x + f2.len + 1);
          result.decimal = f1.decimal;           
                                    
          int i;
          for(i = 0; i < result.len; i++){
             result.l[i] = 0;                                                                                 
          }
          
          int currentPlace;
          // Shifting by x chunks and multiplying by 10^y scales by 10^dec; decimals 8 and 1 give
          // dec 7, x 1, y 1. The extra top chunk takes the last carry.
          for(currentPlace = x; currentPlace < result.len; currentPlace++){
             if((currentPlace - x) < f2.len){
                result.l[currentPlace] = (f2.l[currentPlace - x] * E(y)) + carry;                
                carry = result.l[currentPlace] / 1000000; //E(6)
                result.l[currentPlace] = result.l[currentPlace] % 1000000; //E(6)
             }
             else {
                result.l[currentPlace] = carry;
             }
          }   
       result.neg = f2.neg;                   
       f2x = result;
       }
       else{  
          f2x = f2;
          int dec = f2.decimal - f1.decimal;
          int x = dec / accr;
          int y = dec % accr;          
          result = new Float(x + f1.len + 1);
          result.decimal = f2.decimal;           
   
          int i;
          for(i = 0; i < result.len; i++){
             result.l[i] = 0;                                                                                 
          }
          int currentPlace;
          for(currentPlace = x; currentPlace < result.len; currentPlace++){
             if((currentPlace - x) < f1.len){
                result.l[currentPlace] = (f1.l[currentPlace - x] * E(y)) + carry;   
                carry = result.l[currentPlace] / 1000000; //E(6)
                result.l[currentPlace] = result.l[currentPlace] % 1000000; //E(6)
             }
             else {
                result.l[currentPlace] = carry;
             }
          }
          result.neg = f1.neg;  
          f1x = result;
       }              
       Float [] results = new Float[2];
       results[0] = f1x;
       results[1] = f2x;
       return results;
    }
 
    //adding floats until floatable
        //return type will be String 
   public static String add(int i, int j){
     return add(new Integer(i).toString(), new Integer(j).toString());
    }

    //Method that adds Strings and their sign
    public static String add(String n1, String n2){
       Float f1x, f2x, result;
       Float f1 = new Float(n1);
       Float f2 = new Float(n2);    
       // f1xx is a zero Float so addLen yields a zero-filled result of the needed length.
       Float f1xx = new Float();
       Float f2xx;              
       long carry = 0;
       if(f1.decimal != f2.decimal){  
          Float [] results = align(f1, f2);                    
          f1x = results[0];
          f2x = results[1];
       }
       else{
          f1x = f1;
          f2x = f2;       
       }    
           
       // Operands and result get one chunk beyond the longer operand, so the final carry of a
       // same-sign sum fits.
       if(f1x.len > f2x.len){
          result = addLen(f1xx, f1x.len + 1);
          f1x = addLen(f1x, f1x.len + 1);
          f2x = addLen(f2x, f1x.len + 1);
       }       
       else{
          result = addLen(f1xx, f2x.len + 1);
          f1x = addLen(f1x, f2x.len + 1);
          f2x = addLen(f2x, f2x.len + 1);
       }
       
       result.decimal = f1x.decimal;
      
      
      
       if(f1x.neg == f2x.neg){                 
          for(int i = 0; i < result.len; i++){
             result.l[i] = f1x.l[i] + f2x.l[i] + carry;                
             carry = result.l[i] / 1000000; //E(6);
             result.l[i] = result.l[i] % 1000000; //E(6);
          }
          result.neg = f1x.neg;
          return result.toString();
       }
       else if(f2x.neg){              
         f2xx = addLen(f2x, f1x.len);  
         result = subtract(f1x, f2xx, result);            
         if(result.neg){
            result = subtract(f2xx, f1x, result);
            result.neg = true;
         }
       return result.toString();         
       }
       else{                     
         f1xx = addLen(f1x, f2x.len); 
         result = subtract(f2x, f1xx, result);       
         if(result.neg){
            result = subtract(f1xx, f2x, result);
            result.neg = true;
         }
      return result.toString();
      }
    }  

      
    // Private method that subtracts
    private static Float subtract(Float f1, Float f2, Float result){
       // Writes f1 - f2 into result and returns it; f1 and f2 need at least result.len chunks and
       // the same decimal.
       int i;
       int k = 0;
       for(i = 0; i < result.len; i++){
         // The top chunk never borrows, so when f1 is smaller than f2 it goes negative and carries
         // the sign instead of wrapping. Example: {0, 1} minus {1, 0} gives {999999, 0}, that is
         // 1000000 - 1.
         if(f1.l[i] < f2.l[i] && i != result.len - 1){
            result.l[i] = (1000000 + f1.l[i]) - f2.l[i] + k;
            k = -1;
         }
         else if(f1.l[i] == f2.l[i] && k == -1 && i != result.len - 1){
            result.l[i] = 999999;
            k = -1;
         }
         else{
            result.l[i] = f1.l[i] - f2.l[i] + k;
            k = 0;
         }
      }
      // The sign is read from the highest nonzero chunk; an all-zero result is positive.
      for(i = i - 1; i >= 0 && result.l[i] == 0; i--);
      if(i < 0 || result.l[i] >= 0){
         result.neg = false;
      }
      else{
         result.neg = true;
      }
      return result;
    }
 
    //multiplying floats until floatable 
       //return type will be a String 
   public static String multiply(int i, int j){
    return multiply(new Integer(i).toString(), new Integer(j).toString());                                                                      
   }   

    // Method that multiplies all numbers
    public static String multiply(String n1, String n2){
       Float f1x, f2x, result;
       Float f1 = new Float(n1);
       Float f2 = new Float(n2);
       if(f1.len > f2.len){
          f1x = addLen(f1, f1.len);
          f2x = addLen(f2, f1x.len);
          result = new Float(f1x.len * 2);
       }
       else{  
          f1x = addLen(f1, f2.len);
          f2x = addLen(f2, f2.len);
          result = new Float(f2x.len * 2);
       }    
                           
       // Fraction digit counts add under multiplication.
       result.decimal = f1x.decimal + f2x.decimal;     
      
      
      
       if(f1x.neg != f2x.neg){ 
          result.neg = true;
       }
       else{
          result.neg = false;
       }
      
       for(int i = 0; i < f2x.len; i++){
          for(int j = 0; j < f1x.len; j++){
             // A chunk product is below 10^12, and the carry moves up after every step; i + j + 1
             // reaches at most 2 * len - 1, inside result.
             result.l[i + j] = result.l[i + j] + (f1x.l[j] * f2x.l[i]);
             result.l[i + j + 1] = result.l[i + j + 1] + (result.l[i + j] / 1000000);
             result.l[i + j] = result.l[i + j] % 1000000;        
          }
       }
                                  
       // Each pass drops the lowest chunk, truncating, and six fraction digits until decimal is 41
       // or less. l keeps its size, so the vacated top slot is zeroed as len shrinks.
       while(result.decimal > 41){ 
          result.decimal = result.decimal - accr;
          for(int i = 1; i < result.len; i++){
             result.l[i - 1] = result.l[i];
          }
          result.len--;
          result.l[result.len] = 0;
       }
       return result.toString(); //returns result as a String
    }
 
    //dividing floats until it is floatable
       //return type will be a String  
   public static String divide(int i, int j){
     return divide(new Integer(i).toString(), new Integer(j).toString());                                                                                                 
   }   

    //method that divides numbers (f1 / f2)
    //return type will be a String
    public static String divide(String n1, String n2){
       Float f2x;
       Float f1 = new Float(n1);
       Float result2 = new Float(f1.len + 6);
       // Only the first 13 characters of the divisor count, sign and point included.
       if(n2.length() > 13){
         f2x = new Float(n2.substring(0, 13));
       }
       else{
         f2x = new Float(n2);           
       }
      
       Float result = new Float(f1.len + 6);
      
       int i;
       long divisor = 0;
       long remainder = 0;         
       int p = f2x.len - 1;
       if(p >= 2){
         p = 2;
       }

       //divisor is reduced to at most its three most significant chunks
       for(i = f2x.len - 1; i >= 0 && p >=0; i--,p--){
          // divisor becomes f2x's digits as one integer; 13 characters parse to at most
          // three chunks, so none are lost. Example: "12.5" gives 125.
          divisor += f2x.l[i] * E(p * accr);
       }
      
       // A zero divisor returns "ERROR" instead of a number.
       if(divisor == 0){
         return "ERROR";
       }
      
       for(i = 0; i < f1.len; i++){
          // The dividend moves up six chunks, times 10^36, giving the quotient 36 extra fractional
          // digits, which result.decimal offsets. Example: 1 / 4 puts 1 in l[6], yields 250000 in
          // l[5] with decimal 36, and prints "0.25".
          result2.l[i + 6] = f1.l[i];
       }
     
       result.decimal = f1.decimal + 36 - f2x.decimal;
       result2.neg = f1.neg;
       result.neg = result2.neg != f2x.neg;
     
       // Long division from the top chunk; the remainder stays below divisor and is brought down as
       // remainder * 10^6.
       for(i = result2.len - 1; i >= 0; i--){
          result2.l[i] = result2.l[i] + (remainder * 1000000);
          result.l[i] = result2.l[i] / divisor;
          remainder = result2.l[i] - result.l[i] * divisor;
       }
      return result.toString();        
    }

    //estimating for one of the Math library's functions
    //private method that calculates an Exponent
    //return type will be a String
    private static String exp(String n, int pow){
       String c = "";          
       if(pow == 0){
         return "1.0";
       }
       
      if(pow == 1){
        return n;
      }
      c = multiply(n, n);
      for(int i = 2; i < pow; i++){
      c = multiply(n, c);
      }
      return c;
     }
 
    //private method that finds a Root for the estimation of the Math library's functions
    //return type will be a String
    private static String findRoot(String n){
       String lowerBound = "0.0";
       String upperBound = "0.0";
       int i = 0;
      
       long slope = 0;
       String temp = "0.0";  
       boolean lessThan = true;
      
       // Finds the tenth root of n from 0 upward. Passes 0 to 4 raise lowerBound by 10^-i while
       // its tenth power stays below n, fixing one digit per pass.
       for(i = 0; i < 15; i++){
          temp = lowerBound;
          if(i > 4){
             // Passes 5 to 14 add the linear correction (n - lowerBound^10) / slope, scaled by 10^i
             // and divided as integers, so each pass adds whole steps of 10^-i.
             String z = add(n, switchSign(exp(lowerBound, 10)));
             z = multiply(z, Long.toString(E(i)));
             int c = 0;         
             // toString always emits '.', so this scan stops inside z.
             while(z.charAt(c) != '.' && c < z.length()){
                c++;
             }
             long diff = Long.parseLong(z.substring(0, c));  
            
             lowerBound = add(lowerBound, multiply(Long.toString(diff / slope), nE(i)));
          }
          if(i < 5){
            String tempStr = add(exp(temp, 10), switchSign(n));
            // This test relies on toString writing '-' only for a nonzero negative value.
            if(tempStr.charAt(0) == '-'){
              lessThan = true;
            }
            else{
              lessThan = false;
            }
            while(lessThan){ 
              temp = add(lowerBound, nE(i));
              tempStr = add(exp(temp, 10), switchSign(n));
              if(tempStr.charAt(0) == '-'){
                lessThan = true;
              }
              else{
                lessThan = false;
              }
              if(lessThan){
               lowerBound = temp;
              }
            }
          }
          // slope is that of x^10 over the last 10^-4 step, scaled to a whole number, at least
          // 1 so that a slope below 1 (n is zero or below about 0.08) does not divide by zero.
          if(i == 4){
            String z2 = add(exp(temp, 10), switchSign(exp(lowerBound, 10)));
            z2 = multiply(z2, "10000");
            int c2 = 0;
            while(c2 < z2.length() && z2.charAt(c2) != '.' ){
              c2++;
            }          
             slope = Math.max(1, Long.parseLong(z2.substring(0, c2)));
          }
       }         
       
       return lowerBound;         //return actual root
    }

    //method that finds a SQRT Root for the estimation of the Math library's functions
    //return type will be a String
    public static String findSqRoot(String n){
       String result = "1.0";  
       // Newton steps x = (x + n / x) / 2 from 1.0, more for longer n: 8 passes for "4".
       for(int i = 0; i < accr + (2 * n.length()); i++){  
          result = multiply("0.5", add(result, divide(n, result)));
       }  
       return result;
    }

    //method that finds a power for the estimation of the Math library's functions
    //return type will be a String
    public static String pow(String n, String r){
        String result = "1.0";
        int i;
        boolean d = false;
        if(!r.equals("0.5")){//if r is not equal to 0.5
           // A negative exponent becomes a positive one on 1 / n.
           if(r.charAt(0) == '-'){
              n = divide("1.0", n);
              r = r.substring(1, r.length());
           }
     
           if(r.indexOf('.') != -1){       
               d = true;
           }
         
           // Fraction digits go right to left as result = (result * n^digit)^(1/10). Example:
           // "1.25" gives n^0.5, then (n^0.5 * n^2)^(1/10) = n^0.25, then times n for n^1.25.
           for(i = r.length() - 1; i >= 0; i--){
               if(r.charAt(i) != '.'){
                  if(d == false){
                     return multiply(result, exp(n, Integer.parseInt(r.substring(0, i + 1))));                                    
                  }
                  result = findRoot(multiply(result, exp(n, r.charAt(i) - '0')));
               }
               else{
                 d = false;
               }
           }
        }
        else{
           result = findSqRoot(n);
        }
        return result;
    }

    //comparison for the estimation of the Math library's functions
    //returns true if n1 + n2 is negative and not zero
    public boolean gt(String n1, String n2){
      String n3 = add(n1, n2);        
      if(isNegative(n3) && !zero(n3)){
         return true;
      }
      else{
         return false;
      }
    }

    //comparison for the estimation of the Math library's functions
    //returns true if n1 + n2 is positive and not zero
    public boolean lt(String n1, String n2){
       String n3 = add(n1, n2);        
      if(!isNegative(n3) && !zero(n3)){
         return true;
      }
      else{
         return false;
      }
    }   

    //comparison for the estimation of the Math library's functions
    //returns true if n1 + n2 is zero
    public boolean equal(String n1, String n2){
      String n3 = add(n1, n2);        
      if(zero(n3)){
         return true;
      }
      else{
         return false;       
      }
    }

    //method that checks for a negative numer
    //return type will be a boolean
    public static boolean isNegative(String n){
      if(n.charAt(0) == '-'){
         return true;
      }
      else{
         return false;    
      }
   }

    //method that finds absolute value of a given number
    public static String abs(String n){    
      if(n.charAt(0) == '-'){
         n = n.substring(1, n.length());
      }    
      return n;
    }    

   //method that switches sign of a Float
   public static String switchSign(String n){                          
      if(n.charAt(0) == '-'){
         n = n.substring(1, n.length());
      }
      else{
         n = new StringBuffer().append("-").append(n).toString();
      }
      return n;
   }
 
    //private method that returns 10 to the power z
    //return type will be a long
    private static long E(int z){
       // Fits in a long only for z up to 18.
       long result = 1;
       int b;
       for(b = 0; b < z; b++){
          result = result * 10;
       }
      
     return result; //return possitive power
    }

    //private method that returns 10 to the power -z
    //return type will be a String
    private static String nE(int z){
       // Example: nE(3) is "0.001".
       String result = "0.";            //return negative power    
       if(z == 0){
         return "1.0";
       }    
      for(int i = 1; i < z; i++){
         result = new StringBuffer().append(result).append("0").toString();         
      }
      result = new StringBuffer().append(result).append("1").toString();
      return result;
    }

    //method that checks for a zero for the estimation of the Math library's functions
       //return type will be false or true
    public static boolean zero(String n){
       Float f = new Float(n);

       for(int i = 0; i < f.len; i++){
          if(f.l[i] != 0){
             return false;
          }
       }
       return true;                
    }
   
   public static String round(String number) {
   	
      if(number == null)
         return null;
      String n = "";
      // Spaces anywhere are removed before parsing.
      for(int i=0; i<number.length(); i++)
         if(number.charAt(i) != ' ')
            n = new StringBuffer().append(n).append(number.charAt(i)).toString();
      number = n;
   
      int index = number.indexOf(".");
      if(index == -1)
         return number;
   
      String integer; 
      boolean neg = false;
      if(number.charAt(0) == '-') {
         neg = true;
         integer = number.substring(1, index);
      } 
      else
         integer = number.substring(0, index);
      if(integer.length() == 0) 
         integer = "0";
      String decimal;
      if(index == number.length() - 1)
         decimal = "0";
      else 
         decimal = new StringBuffer().append("").append(number.charAt(index + 1)).toString();
   
      // Only the first fraction digit counts, rounding up only above 5: "2.6" gives "3", "2.59"
      // gives "2", "-2.7" gives "-3", "-0.3" gives "0".
      if(Integer.parseInt(decimal) > 5)
         integer = new StringBuffer().append("").append(Integer.parseInt(integer)+1).toString();
      if(neg)	
         if(!integer.equals("0"))
            integer = new StringBuffer().append("-").append(integer).toString();
      return integer;
   }
   
   public int toInt(String number) {
      if(number == null)
         return 0;
      String n = "";
      for(int i=0; i<number.length(); i++)
         if(number.charAt(i) != ' ')
            n = new StringBuffer().append(n).append(number.charAt(i)).toString();
      number = n;
   
      int index = number.indexOf(".");
      if(index == -1)
         return Integer.parseInt(number);
   
      String intString; 
      boolean neg = false;
      if(number.charAt(0) == '-') {
         neg = true;
         intString = number.substring(1, index);
      } 
      else
         intString = number.substring(0, index);
      if(intString.length() == 0) 
         intString = "0";
      String decString;
      if(index == number.length() - 1)
         decString = "0";
      else 
         decString = new StringBuffer().append("").append(number.charAt(index + 1)).toString();
         
      // Truncates toward zero: "-3.9" gives -3.
      if(neg)	
         if(!intString.equals("0")) 
            intString = new StringBuffer().append("-").append(intString).toString(); 
      return Integer.parseInt(intString);
   }
}
