/*
 * Dispatches calls on the Ringtone form's Kawa ModuleMethod objects to the right Ringtone member,
 * keyed on each method's integer selector. For every arity used (0, 1, 2 and 4 arguments) there is
 * a pair: matchN checks the arguments for a selector and stores them in the CallContext, and
 * applyN runs the target with direct arguments. Static lambdaN procedures are called on the
 * Ringtone class, while form-environment helpers, the $define step and component event handlers go
 * through the Ringtone instance held in $main. A selector with no case in a pair is handed to
 * ModuleBody. One selector can serve more than one arity, as 4 does for a one- and a two-argument
 * lookup.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/** Routes calls on the Ringtone form's module methods, by selector, to the matching procedures. */
public class Ringtone$frame extends ModuleBody {
  /**
   * Ringtone instance that receives every non-static call made by this frame. It has no
   * initializer here, so it must be assigned before any selector that goes through it is applied
   * (for example 18, 33 or 58); otherwise that call throws NullPointerException.
   */
  Ringtone $main;

  /**
   * Runs a zero-argument procedure chosen only by the selector. Results are returned unchanged, so
   * whatever a lambda or handler returns is exactly what the caller receives.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    // Listed selectors run from 17 to 108 with gaps; a selector not listed leaves the switch and
    // reaches the super call at the end.
    switch (moduleMethod.selector) {
      case 17: return Ringtone.lambda2();
      // $define returns nothing, so the frame answers with Values.empty, Kawa's empty
      // multiple-values result, rather than null.
      case 18: $main.$define();
      return Values.empty;
      case 19: return Ringtone.lambda3();
      case 20: return Ringtone.lambda4();
      case 21: return Ringtone.lambda5();
      case 22: return Ringtone.lambda6();
      case 23: return Ringtone.lambda7();
      case 26: return Ringtone.lambda9();
      case 27: return Ringtone.lambda11();
      case 28: return Ringtone.lambda12();
      case 31: return Ringtone.lambda14();
      case 32: return Ringtone.lambda16();
      // Selectors 33 to 37 call instance methods on $main, so unlike the lambda cases they fail if
      // $main has not been set.
      case 33: return $main.Ringtone$Initialize();
      case 34: return $main.Ringtone$BackPressed();
      case 35: return $main.Ringtone$TitlebarBackButtonClicked();
      case 36: return $main.Ringtone$OnAppPause();
      case 37: return $main.Ringtone$OnAppStop();
      case 38: return Ringtone.lambda17();
      case 39: return Ringtone.lambda18();
      case 40: return Ringtone.lambda19();
      case 41: return Ringtone.lambda20();
      case 42: return Ringtone.lambda21();
      case 43: return Ringtone.lambda22();
      case 44: return Ringtone.lambda23();
      case 45: return Ringtone.lambda24();
      case 46: return Ringtone.lambda25();
      case 47: return Ringtone.lambda26();
      case 48: return Ringtone.lambda27();
      case 49: return Ringtone.lambda28();
      case 50: return Ringtone.lambda29();
      case 51: return Ringtone.lambda30();
      case 52: return Ringtone.lambda31();
      case 53: return Ringtone.lambda32();
      case 54: return Ringtone.lambda33();
      case 55: return Ringtone.lambda34();
      case 56: return Ringtone.lambda35();
      case 57: return Ringtone.lambda36();
      // Component event handlers, here and at 71, 76, 81, 91, 103, 107 and 108, are instance calls
      // mixed in among the static lambdas. Only the selector decides which kind runs.
      case 58: return $main.Playy$Click();
      case 59: return Ringtone.lambda37();
      case 60: return Ringtone.lambda38();
      case 61: return Ringtone.lambda39();
      case 62: return Ringtone.lambda40();
      case 63: return Ringtone.lambda41();
      case 64: return Ringtone.lambda42();
      case 65: return Ringtone.lambda43();
      case 66: return Ringtone.lambda44();
      case 67: return Ringtone.lambda45();
      case 68: return Ringtone.lambda46();
      case 69: return Ringtone.lambda47();
      case 70: return Ringtone.lambda48();
      case 71: return $main.Downloadd$Click();
      case 72: return Ringtone.lambda49();
      case 73: return Ringtone.lambda50();
      case 74: return Ringtone.lambda51();
      case 75: return Ringtone.lambda52();
      case 76: return $main.SetRing$Click();
      case 77: return Ringtone.lambda53();
      case 78: return Ringtone.lambda54();
      case 79: return Ringtone.lambda55();
      case 80: return Ringtone.lambda56();
      case 81: return $main.Share$Click();
      case 82: return Ringtone.lambda57();
      case 83: return Ringtone.lambda58();
      case 84: return Ringtone.lambda59();
      case 85: return Ringtone.lambda60();
      case 86: return Ringtone.lambda61();
      case 87: return Ringtone.lambda62();
      case 91: return $main.ImageListView1$ReachBottom();
      case 92: return Ringtone.lambda65();
      case 93: return Ringtone.lambda66();
      case 98: return Ringtone.lambda70();
      case 99: return Ringtone.lambda71();
      case 101: return Ringtone.lambda72();
      case 102: return Ringtone.lambda73();
      case 103: return $main.ExoPlayer1$Completed();
      case 105: return Ringtone.lambda74();
      case 106: return Ringtone.lambda75();
      case 107: return $main.Clock1$Timer();
      case 108: return $main.AdmobAkshat1$OnInterstitialDismissed();
    }
    // Selectors bound only under other arities, such as 1 or 24, have no case here and go to
    // ModuleBody's own apply0.
    return super.apply0(moduleMethod);
  }

  /**
   * Zero-argument match. Every listed selector is accepted without a check, since there is nothing
   * to test. It records the method in proc, sets pc to 0 as the count of stored values, and
   * returns 0 to report a match.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 17: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 18: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 19: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 20: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 21: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 22: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 23: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 26: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 27: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 28: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 31: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 32: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 33: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 34: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 35: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 36: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 37: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 38: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 39: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 40: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 41: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 42: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 43: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 44: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 45: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 46: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 47: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 48: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 49: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 50: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 51: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 52: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 53: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 54: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 55: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 56: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 57: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 58: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 59: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 60: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 61: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 62: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 63: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 64: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 65: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 66: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 67: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 68: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 69: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 70: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 71: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 72: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 73: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 74: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 75: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 76: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 77: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 78: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 79: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 80: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 81: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 82: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 83: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 84: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 85: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 86: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 87: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 91: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 92: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 93: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 98: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 99: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 101: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 102: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 103: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 105: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 106: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 107: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
      case 108: callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    }
    // Unlisted selectors, for example 1 or 24, are left to ModuleBody's match0 with nothing stored
    // in the CallContext.
    return super.match0(moduleMethod, callContext);
  }

  /**
   * Runs a one-argument procedure. The selector is first tested against a chain of single values
   * and then against two nested switches. The order of the chain does not change results, because
   * each test is a plain equality.
   */
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object o) throws Throwable {
    int i = moduleMethod.selector;
    if (i != 1) {
      if (i != 2) {
        if (i != 4) {
          if (i != 6) {
            if (i != 100) {
              if (i != 24) {
                if (i != 25) {
                  if (i != 29) {
                    if (i != 30) {
                      if (i != 89) {
                        if (i != 90) {
                          // Selectors that pass the whole if-chain land here. Cases 11 to 13 call
                          // form helpers that produce no result, hence Values.empty.
                          switch (i) {
                            case 11: $main.addToFormDoAfterCreation(o);
                            return Values.empty;
                            case 12: $main.sendError(o);
                            return Values.empty;
                            case 13: $main.processException(o);
                            return Values.empty;
                            // Any other selector drops into this inner switch. For example, 95
                            // fails every test above, misses 11 to 13 and returns lambda68(o). A
                            // selector such as 5 misses both switches and leaves them to reach the
                            // super call at the end.
                            default:
                              switch (i) {
                                case 94: return Ringtone.lambda67(o);
                                case 95: return Ringtone.lambda68(o);
                                case 96: return Ringtone.lambda69(o);
                              }
                          }
                        } else {
                          return Ringtone.lambda64(o);
                        }
                      } else {
                        return Ringtone.lambda63(o);
                      }
                    } else {
                      return Ringtone.lambda15(o);
                    }
                  } else {
                    return Ringtone.lambda13(o);
                  }
                } else {
                  return Ringtone.lambda10(o);
                }
              } else {
                return Ringtone.lambda8(o);
              }
            } else {
              return $main.ASDDownloader1$DownloadSuccess(o);
            }
          } else {
            // Selector 6 needs a Symbol. A wrong type is reported as WrongType naming
            // is-bound-in-form-environment at argument 1. A null o passes the cast, because
            // casting null never throws in Java.
            Symbol symbol;
            try {
              symbol = (Symbol) o;
            } catch (ClassCastException classCastException) {
              throw new WrongType(classCastException, "is-bound-in-form-environment", 1, o); }
            // The primitive boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE objects.
            return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
          }
        } else {
          // This is the one-argument form of selector 4. The same selector has a two-argument case
          // in apply2 that passes a second value along to lookupInFormEnvironment.
          Symbol symbol;
          try {
            symbol = (Symbol) o;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 1, o); }
          return $main.lookupInFormEnvironment(symbol);
        }
      } else {
        // androidLogForm has no result, so Values.empty is returned.
        $main.androidLogForm(o);
        return Values.empty;
      }
    } else {
      return $main.getSimpleName(o);
    }
    // Reached only when the inner switch in the default branch finds no case, so ModuleBody
    // handles the unknown selector.
    return super.apply1(moduleMethod,o);
  }

  /**
   * Checks one argument for the selector, then stores it in value1, the method in proc and 1 in pc
   * before returning 0. Most selectors accept any object; 4 and 6 require a Symbol and 13 requires
   * a Ringtone. The type test runs before anything is stored, so a rejected call leaves the
   * CallContext untouched.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object o, CallContext callContext) {
    int i = moduleMethod.selector;
    if (i != 1) {
      if (i != 2) {
        if (i != 4) {
          if (i != 6) {
            if (i != 100) {
              if (i != 24) {
                if (i != 25) {
                  if (i != 29) {
                    if (i != 30) {
                      if (i != 89) {
                        if (i != 90) {
                          switch (i) {
                            case 11: callContext.value1 = o;
                            callContext.proc = moduleMethod;
                            callContext.pc = 1;
                            return 0;
                            case 12: callContext.value1 = o;
                            callContext.proc = moduleMethod;
                            callContext.pc = 1;
                            return 0;
                            // A rejected argument returns -786431 instead of 0. In this file the
                            // code for argument position N is -786432 + N, so the second, third
                            // and fourth positions in match4 give -786430, -786429 and -786428.
                            case 13: if (!(o instanceof Ringtone)) {
                              return -786431;}
                            callContext.value1 = o;
                            callContext.proc = moduleMethod;
                            callContext.pc = 1;
                            return 0;
                            default:
                              switch (i) {
                                case 94: callContext.value1 = o;
                                callContext.proc = moduleMethod;
                                callContext.pc = 1;
                                return 0;
                                case 95: callContext.value1 = o;
                                callContext.proc = moduleMethod;
                                callContext.pc = 1;
                                return 0;
                                case 96: callContext.value1 = o;
                                callContext.proc = moduleMethod;
                                callContext.pc = 1;
                                return 0;
                              }
                          }
                        } else {
                          callContext.value1 = o;
                          callContext.proc = moduleMethod;
                          callContext.pc = 1;
                          return 0;
                        }
                      } else {
                        callContext.value1 = o;
                        callContext.proc = moduleMethod;
                        callContext.pc = 1;
                        return 0;
                      }
                    } else {
                      callContext.value1 = o;
                      callContext.proc = moduleMethod;
                      callContext.pc = 1;
                      return 0;
                    }
                  } else {
                    callContext.value1 = o;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                  }
                } else {
                  callContext.value1 = o;
                  callContext.proc = moduleMethod;
                  callContext.pc = 1;
                  return 0;
                }
              } else {
                callContext.value1 = o;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
              }
            } else {
              callContext.value1 = o;
              callContext.proc = moduleMethod;
              callContext.pc = 1;
              return 0;
            }
          } else {
            // Symbol test for selector 6. instanceof is false for null, so a null argument also
            // gets -786431 here.
            if (!(o instanceof Symbol)) {
              return -786431;}
            callContext.value1 = o;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
          }
        } else {
          if (!(o instanceof Symbol)) {
            return -786431;}
          callContext.value1 = o;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          return 0;
        }
      } else {
        callContext.value1 = o;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
    } else {
      callContext.value1 = o;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    // Reached only for selectors the inner switch does not list, such as 5.
    return super.match1(moduleMethod, o, callContext);
  }

  /**
   * Runs a two-argument procedure for selectors 3, 4, 7, 8, 10 and 16; any other selector goes
   * straight to ModuleBody's apply2. The three Symbol-keyed cases cast the first argument and pass
   * the second along as an untyped value.
   */
  @Override
  public Object apply2(ModuleMethod moduleMethod, Object o, Object o2) throws Throwable {
    int i = moduleMethod.selector;
    if (i != 3) {
      if (i != 4) {
        if (i != 7) {
          if (i != 8) {
            if (i != 10) {
              if (i != 16) {
                return super.apply2(moduleMethod,o,o2);
              } else {
                return $main.lookupHandler(o,o2);
              }
            } else {
              // addToGlobalVars and addToEvents take both arguments without casts and return
              // nothing, so the frame answers with Values.empty.
              $main.addToGlobalVars(o,o2);
              return Values.empty;
            }
          } else {
            $main.addToEvents(o,o2);
            return Values.empty;
          }
        } else {
          // Selector 7 passes the symbol and o2 to addToGlobalVarEnvironment. A non-Symbol first
          // argument becomes WrongType for add-to-global-var-environment at argument 1.
          Symbol symbol;
          try {
            symbol = (Symbol) o;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 1, o); }
          $main.addToGlobalVarEnvironment(symbol,o2);
          return Values.empty;
        }
      } else {
        Symbol symbol;
        try {
          symbol = (Symbol) o;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, o); }
        // Two-argument form of selector 4, which apply1 also handles with one argument. The extra
        // value is passed through untouched.
        return $main.lookupInFormEnvironment(symbol,o2);
      }
    } else {
      Symbol symbol;
      try {
        symbol = (Symbol) o;
      } catch (ClassCastException classCastException) {
        // Selector 3 reports a non-Symbol key as WrongType naming add-to-form-environment at
        // argument 1.
        throw new WrongType(classCastException, "add-to-form-environment", 1, o); }
      $main.addToFormEnvironment(symbol,o2);
      return Values.empty;
    }
  }

  /**
   * Covers the same six selectors as apply2. For 3, 4 and 7 the first argument must be a Symbol,
   * and this is checked before value1 and value2 are filled; the others accept any pair. Setting
   * pc to 2 records two stored values.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object o, Object o2, CallContext callContext) {
    int i = moduleMethod.selector;
    if (i != 3) {
      if (i != 4) {
        if (i != 7) {
          if (i != 8) {
            if (i != 10) {
              if (i != 16) {
                // Selectors outside the six go to ModuleBody's match2 before anything is stored.
                return super.match2(moduleMethod,o,o2,callContext);
              } else {
                callContext.value1 = o;
                callContext.value2 = o2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
              }
            } else {
              callContext.value1 = o;
              callContext.value2 = o2;
              callContext.proc = moduleMethod;
              callContext.pc = 2;
              return 0;
            }
          } else {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
          }
        } else {
          if (!(o instanceof Symbol)) {
            return -786431;}
          callContext.value1 = o;
          callContext.value2 = o2;
          callContext.proc = moduleMethod;
          callContext.pc = 2;
          return 0;
        }
      } else {
        if (!(o instanceof Symbol)) {
          return -786431;}
        callContext.value1 = o;
        callContext.value2 = o2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
    } else {
      if (!(o instanceof Symbol)) {
        return -786431;}
      callContext.value1 = o;
      callContext.value2 = o2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    }
  }

  /**
   * Runs a four-argument procedure. Selectors 9, 88, 97 and 104 pass all four values on uncast.
   * Selectors 14 and 15 cast each argument and report the first failing one as WrongType with its
   * 1-based position.
   */
  @Override
  public Object apply4(ModuleMethod moduleMethod, Object o, Object o2, Object o3, Object o4) throws Throwable {
    int i = moduleMethod.selector;
    if (i != 9) {
      if (i != 88) {
        if (i != 97) {
          if (i != 104) {
            switch (i) {
              // The dispatchEvent arguments are cast one at a time in order, so when several are
              // wrong only the first bad position is reported. For example, a non-String o2 gives
              // WrongType with index 2 even if o4 is also wrong.
              case 14: {
                Component component;
                try {
                  component = (Component) o;
                } catch (ClassCastException classCastException) {
                  throw new WrongType(classCastException, "dispatchEvent", 1, o); }
                String componentName;
                try {
                  componentName = (String) o2;
                } catch (ClassCastException classCastException) {
                  throw new WrongType(classCastException, "dispatchEvent", 2, o2); }
                String eventName;
                try {
                  eventName = (String) o3;
                } catch (ClassCastException classCastException) {
                  throw new WrongType(classCastException, "dispatchEvent", 3, o3); }
                Object[] args;
                try {
                  // args must be a real Object[]. A Scheme list or any java.util.List in this slot
                  // fails the cast and is reported at position 4.
                  args = (Object[]) o4;
                } catch (ClassCastException classCastException) {
                  throw new WrongType(classCastException, "dispatchEvent", 4, o4); }
                // The primitive boolean from dispatchEvent is boxed to the shared Boolean
                // constants.
                return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
              }
              case 15: {
                Component component;
                try {
                  component = (Component) o;
                } catch (ClassCastException classCastException) {
                  throw new WrongType(classCastException, "dispatchGenericEvent", 1, o); }
                // In dispatchGenericEvent, o3 is skipped in the cast sequence, so the reported
                // positions jump from 2 to 4.
                String eventName;
                try {
                  eventName = (String) o2;
                } catch (ClassCastException classCastException) {
                  throw new WrongType(classCastException, "dispatchGenericEvent", 2, o2); }
                Object[] args;
                try {
                  args = (Object[]) o4;
                } catch (ClassCastException classCastException) {
                  throw new WrongType(classCastException, "dispatchGenericEvent", 4, o4); }
                // o3 becomes a flag by reference comparison with Boolean.FALSE. Only that exact
                // object gives false; any other value, including null, a string or Boolean.TRUE,
                // gives true.
                $main.dispatchGenericEvent(component, eventName, o3 != Boolean.FALSE, args);
                return Values.empty;
              }
            }
          } else {
            // The four values reach the handler uncast, and its result is returned as is, the same
            // as for 88 and 97 above.
            return $main.ExoPlayer1$StatusChanged(o,o2,o3,o4);
          }
        } else {
          return $main.Web1$GotText(o,o2,o3,o4);
        }
      } else {
        return $main.ImageListView1$AfterPicking(o,o2,o3,o4);
      }
    } else {
      // addToComponents takes the four values uncast and returns nothing, so Values.empty is the
      // result.
      $main.addToComponents(o,o2,o3,o4);
      return Values.empty;
    }
    // Reached when the switch has no case for the selector, which hands the call to ModuleBody's
    // apply4.
    return super.apply4(moduleMethod,o,o2,o3,o4);
  }

  /**
   * Four-argument match. Selectors 9, 88, 97 and 104 take any values. Selectors 14 and 15 test
   * argument types by position, returning -786431 to -786428 on failure. Setting pc to 4 marks
   * four stored values.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object o, Object o2, Object o3, Object o4, CallContext callContext) {
    int i = moduleMethod.selector;
    if (i != 9) {
      if (i != 88) {
        if (i != 97) {
          if (i != 104) {
            if (i != 14) {
              if (i != 15) {
                return super.match4(moduleMethod,o,o2,o3,o4,callContext);
              } else {
                // Each test sits just before its store, so when a later test fails the earlier
                // value slots have already been written; the caller only sees the negative code.
                if (!(o instanceof Ringtone)) {
                  return -786431;}
                callContext.value1 = o;
                if (!(o2 instanceof Component)) {
                  return -786430;}
                callContext.value2 = o2;
                if (!(o3 instanceof String)) {
                  return -786429;}
                callContext.value3 = o3;
                // Selector 15 stores o4 without a type test, so any fourth value is accepted here.
                callContext.value4 = o4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
              }
            } else {
              if (!(o instanceof Ringtone)) {
                return -786431;}
              callContext.value1 = o;
              if (!(o2 instanceof Component)) {
                return -786430;}
              callContext.value2 = o2;
              if (!(o3 instanceof String)) {
                return -786429;}
              callContext.value3 = o3;
              // Only selector 14 tests the fourth argument, giving -786428 when it is not a
              // String.
              if (!(o4 instanceof String)) {
                return -786428;}
              callContext.value4 = o4;
              callContext.proc = moduleMethod;
              callContext.pc = 4;
              return 0;
            }
          } else {
            callContext.value1 = o;
            callContext.value2 = o2;
            callContext.value3 = o3;
            callContext.value4 = o4;
            callContext.proc = moduleMethod;
            callContext.pc = 4;
            return 0;
          }
        } else {
          callContext.value1 = o;
          callContext.value2 = o2;
          callContext.value3 = o3;
          callContext.value4 = o4;
          callContext.proc = moduleMethod;
          callContext.pc = 4;
          return 0;
        }
      } else {
        callContext.value1 = o;
        callContext.value2 = o2;
        callContext.value3 = o3;
        callContext.value4 = o4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      }
    } else {
      // Selector 9 accepts any four values, matching apply4, which hands them uncast to
      // addToComponents.
      callContext.value1 = o;
      callContext.value2 = o2;
      callContext.value3 = o3;
      callContext.value4 = o4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    }
  }
}
