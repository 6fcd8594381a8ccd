#!/usr/bin/env python3
"""Hilt without the Hilt processor or Gradle plugin: writes the Hilt_X base classes, joins each entry point to its
base, and mends the view-model modules. Run by hand from the project root; its output is checked in.

  build-tools/gen-hilt-bases.py [SOURCE ...]
      For each @AndroidEntryPoint / @HiltAndroidApp class (the given sources, else every one under src/main/java
      that sources-out.txt does not name): writes Hilt_X.java beside X with build-tools/gen-hilt-base.py, in the
      form Hilt generates (type parameters copied from the base class, its constructors, kind activity, fragment,
      view, service, receiver or application), and X_GeneratedInjector.java where X has none; changes X's superclass from `Base<VB>()` to `Hilt_X<VB>()` (one
      line); and lists Hilt_X in sources-pending.txt while X is listed there (re-run it after bringing entry points
      in or out: it keeps each Hilt_X in step, and removes the Hilt_X of an entry point that sources-out.txt names).
  build-tools/gen-hilt-bases.py --vm-modules [FILE ...]
      Adds @HiltViewModelMap to `binds` and @HiltViewModelMap.KeySet to `provide` of each view model's
      _HiltModules in the @LazyClassKey form (default: all such files under src/main/java).
  build-tools/gen-hilt-bases.py --join-component
      Names in the program's component tree each injector (of a Hilt_X) and view-model module in the build that it
      lacks: the screens of other folders that come in join the same component.

The base class is the one X declares (by its import, else its own package; a Kotlin typealias is followed). Where
X already extends Hilt_X, the base is the one the existing Hilt_X.java extends. Where the declared class stands
nowhere in the sources or libraries, X joins the program's base of its kind, which has the members every entry
point uses (binding, mOnCreate/startObserve, initView/startObserve): DEFAULT_BASES below. Re-running is safe.
"""
import importlib.util, os, re, sys

SRC = 'src/main/java'
spec = importlib.util.spec_from_file_location('gen_hilt_base', os.path.join(os.path.dirname(__file__), 'gen-hilt-base.py'))
gen = importlib.util.module_from_spec(spec)
spec.loader.exec_module(gen)

# (kind, number of type arguments) -> the program's base of that kind
DEFAULT_BASES = {
    ('activity', 1): 'com.drarero.base.BaseActivity',
    ('activity', 0): 'com.drarero.base.binding.BaseActivity',
    ('fragment', 1): 'com.drarero.base.binding.BaseBindingFragment',
    ('fragment', 0): 'androidx.fragment.app.Fragment',
    ('application', 0): 'android.app.Application',
}
LIBRARY = ('android.', 'androidx.', 'com.google.android.material.')
# the kind of an entry point by the name of the library class it extends (DialogFragment & co. are fragments)
KINDS = [('Fragment', 'fragment'), ('Activity', 'activity'), ('Application', 'application'), ('Receiver', 'receiver'),
         ('Service', 'service')]
KOTLIN_TYPES = {'Int': 'int', 'Long': 'long', 'Boolean': 'boolean', 'Float': 'float', 'Double': 'double',
                'Short': 'short', 'Byte': 'byte', 'Char': 'char', 'String': 'String', 'Any': 'Object'}


# an entry point without its X_GeneratedInjector gets one in the form Hilt generates
INSTALL_IN = {'activity': 'dagger.hilt.android.components.ActivityComponent',
              'fragment': 'dagger.hilt.android.components.FragmentComponent',
              'view': 'dagger.hilt.android.components.ViewComponent',
              'view_fragment': 'dagger.hilt.android.components.ViewWithFragmentComponent',
              'service': 'dagger.hilt.android.components.ServiceComponent',
              'receiver': 'dagger.hilt.components.SingletonComponent',
              'application': 'dagger.hilt.components.SingletonComponent'}
INJECTOR = '''package {pkg};

import dagger.hilt.InstallIn;
import {component};
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import javax.annotation.processing.Generated;

@OriginatingElement(
    topLevelClass = {cls}.class
)
@GeneratedEntryPoint
@InstallIn({simple}.class)
@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
public interface {cls}_GeneratedInjector {{
  void inject{cls}({cls} {var});
}}
'''


def top_split(s, sep=','):
    parts, depth, cur = [], 0, ''
    for ch in s:
        depth += (ch in '<(') - (ch in '>)')
        if ch == sep and depth == 0:
            parts.append(cur.strip()); cur = ''
        else:
            cur += ch
    return [p for p in parts + [cur.strip()] if p]


def matching(s, i, open_, close):
    """Index just past the bracket that closes the one at s[i]."""
    depth = 0
    for j in range(i, len(s)):
        depth += (s[j] == open_) - (s[j] == close)
        if depth == 0:
            return j + 1
    raise ValueError('unbalanced ' + open_)


class Source:
    """One .kt/.java file: package, imports and its top-level types (type parameters, supertype, constructors)."""
    def __init__(self, path):
        self.path, self.java = path, path.endswith('.java')
        self.text = open(path, encoding='utf-8').read()
        m = re.search(r'^\s*package\s+([\w.]+)', self.text, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}
        for name, alias in re.findall(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', self.text, re.M):
            self.imports[alias or name.rsplit('.', 1)[-1]] = name

    def resolve(self, name):
        name = re.sub(r'<.*', '', name).strip()
        if '.' in name and name[0].islower():
            return name
        head, _, rest = name.partition('.')
        fq = self.imports.get(head) or (self.pkg + '.' + head if self.pkg else head)
        return fq + ('.' + rest if rest else '')

    def types(self):
        """Yield (name, match offset) of each top-level class/typealias declaration."""
        for m in re.finditer(r'^(?:[\w@]+\s+)*?(?:class|interface|typealias)\s+(\w+)', self.text, re.M):
            yield m.group(1), m.start()


class Decl:
    """A class declaration: its type parameters (Java syntax), superclass (name, type arguments, constructor
    arguments, and the span of that text), and constructors (Java parameter lists)."""
    def __init__(self, src, name, start):
        self.src, self.name, self.alias = src, name, None
        text = src.text
        kw = re.compile(r'\b(class|interface|typealias)\s+' + name + r'\b').search(text, start)
        self.keyword, pos = kw.group(1), kw.end()
        self.tparams = []
        if text[pos:pos + 1] == '<':
            end = matching(text, pos, '<', '>')
            self.tparams = [self.java_tparam(p) for p in top_split(text[pos + 1:end - 1])]
            pos = end
        if self.keyword == 'typealias':
            m = re.compile(r'\s*=\s*([\w.]+)\s*(<[^\n]*>)?').match(text, pos)
            self.alias = (src.resolve(m.group(1)), top_split(m.group(2)[1:-1]) if m.group(2) else [])
            return
        self.super_ = None
        self.ctors = []
        if src.java:
            body = text.find('{', pos)
            m = re.compile(r'\s+extends\s+([\w.]+)\s*').match(text, pos)
            if m:
                targs, end = [], m.end()
                if text[end:end + 1] == '<':
                    close = matching(text, end, '<', '>')
                    targs, end = top_split(text[end + 1:close - 1]), close
                self.super_ = (m.group(1), targs, None, (m.start(1), end))
            for params in re.findall(r'(?:public|protected)\s+' + name + r'\s*\(([^)]*)\)', text[body:]):
                self.ctors.append(' '.join(params.split()))
            return
        m = re.compile(r'(\s*(?:@\w+\s*)*(?:(?:public|private|protected|internal)\s+)?constructor)?\s*\(').match(text, pos)
        if m:
            close = matching(text, m.end() - 1, '(', ')')
            self.ctors.append(self.java_params(text[m.end():close - 1]))
            pos = close
        m = re.compile(r'\s*:\s*').match(text, pos)
        if not self.ctors:
            self.ctors.append('')
        if not m:
            return
        pos = m.end()
        # the supertypes: the one with a constructor call is the superclass
        while True:
            t = re.compile(r'\s*([\w.]+)').match(text, pos)
            if not t:
                return
            end, targs = t.end(), []
            if text[end:end + 1] == '<':
                close = matching(text, end, '<', '>')
                targs, end = top_split(' '.join(text[end + 1:close - 1].split())), close
            if text[end:end + 1] == '(':
                close = matching(text, end, '(', ')')
                self.super_ = (t.group(1), targs, text[end + 1:close - 1], (t.start(1), close))
                return
            n = re.compile(r'(?:\s+by\s+[^,{\n]+)?\s*,\s*').match(text, end)
            if not n:
                return
            pos = n.end()

    def java_type(self, t):
        t = re.sub(r'@\w+(\([^)]*\))?\s*', '', t).strip().rstrip('?')
        if t in KOTLIN_TYPES:
            return KOTLIN_TYPES[t]
        base, _, args = t.partition('<')
        return self.src.resolve(base) + ('<' + ', '.join(self.java_type(a) for a in top_split(args[:-1])) + '>'
                                         if args else '')

    def java_tparam(self, p):
        p = re.sub(r'^\s*(?:in|out|reified)\s+', '', p)
        if self.src.java:
            name, _, bound = p.partition(' extends ')
            return name.strip() + (' extends ' + ' & '.join(self.java_type(b) for b in bound.split('&'))
                                   if bound else '')
        name, _, bound = p.partition(':')
        bound = bound.strip()
        return name.strip() + (' extends ' + self.java_type(bound) if bound and bound not in ('Any', 'Any?') else '')

    def java_params(self, params):
        out = []
        for p in top_split(params):
            p = re.sub(r'^(?:@\w+\s+)*(?:(?:private|protected|public|internal|override|open)\s+)*(?:val|var)?\s*', '', p)
            name, _, typ = p.partition(':')
            out.append(self.java_type(typ.split('=')[0]) + ' ' + name.strip())
        return ', '.join(out)


class Index:
    def __init__(self):
        self.decls = {}
        for root, _, files in os.walk(SRC):
            for f in files:
                if f.endswith(('.kt', '.java')) and not f.startswith('Hilt_'):
                    src = Source(os.path.join(root, f))
                    for name, start in src.types():
                        self.decls.setdefault(src.pkg + '.' + name, (src, name, start))
        self.cache = {}

    def get(self, fq):
        if fq not in self.cache:
            hit = self.decls.get(fq)
            self.cache[fq] = Decl(*hit) if hit else None
        return self.cache[fq]

    def follow(self, fq, targs):
        """Follow typealiases: the class and its type arguments."""
        d = self.get(fq)
        while d is not None and d.alias:
            names = [p.split()[0] for p in d.tparams]
            fq, targs = d.alias[0], [targs[names.index(a)] if a in names and names.index(a) < len(targs) else a
                                     for a in d.alias[1]]
            d = self.get(fq)
        return fq, targs

    def exists(self, fq):
        return fq.startswith(LIBRARY) or self.get(fq) is not None

    def kind(self, fq):
        """Activity, fragment, ... by walking the superclasses up to a library class."""
        for _ in range(20):
            d = self.get(fq)
            if d is None or d.super_ is None:
                break
            fq = self.follow(d.src.resolve(d.super_[0]), d.super_[1])[0]
        simple = fq.rsplit('.', 1)[-1]
        return next((k for s, k in KINDS if s in simple), 'view' if simple.endswith(('View', 'Layout')) else None)


def entry_points():
    out = set(l.strip() for l in open('sources-out.txt') if l.strip())
    for root, _, files in os.walk(SRC):
        for f in files:
            path = os.path.join(root, f)
            if f.endswith(('.kt', '.java')) and os.path.relpath(path, SRC) not in out:
                if re.search(r'^\s*@(AndroidEntryPoint|HiltAndroidApp)\b', open(path, encoding='utf-8').read(), re.M):
                    yield path


def binding_args(targs, n):
    """The n type arguments to keep when the declared base stands nowhere: the binding classes first."""
    ranked = [a for a in targs if re.search(r'Binding\b', a)] + [a for a in targs if not re.search(r'Binding\b', a)]
    return ranked[:n]


def generate(index, path, pending):
    src = Source(path)
    m = re.search(r'^\s*@(AndroidEntryPoint|HiltAndroidApp)\b', src.text, re.M)
    c = re.compile(r'^(?:[ \t]*@[\w.]+(?:\([^)]*\))?[ \t]*\n|[ \t]*/\*.*?\*/[ \t]*\n|[ \t]*//[^\n]*\n)*'
                   r'[ \t]*((?:public|internal|private|open|abstract|final)\s+)*class\s+(\w+)', re.M | re.S)
    cm = c.search(src.text, m.end())
    cls, hilt = cm.group(2), 'Hilt_' + cm.group(2)
    out = os.path.join(os.path.dirname(path), hilt + '.java')
    name, targs, ctor_args, span = Decl(src, cls, cm.start()).super_
    declared = src.resolve(name)
    if name.split('.')[-1] == hilt:
        # already joined: the base is the one the existing Hilt_X extends
        prev = Source(out) if os.path.exists(out) else None
        pm = prev and re.search(r'\bextends\s+([\w.]+)(?:<.*?>)?\s*(?:implements|\{)', prev.text)
        declared = prev.resolve(pm.group(1)) if pm else None
    base, base_targs = index.follow(declared, targs) if declared else (None, targs)
    kind = 'application' if m.group(1) == 'HiltAndroidApp' else (
        index.kind(base) if base and index.exists(base) else None) or next(
        (k for s, k in KINDS if s in name + cls), None)
    if not base or not index.exists(base):
        n = 0 if kind == 'application' else min(1, len(targs))
        base, base_targs, ctor_args = DEFAULT_BASES[(kind, n)], binding_args(targs, n), ''
    decl = index.get(base)
    tparams = decl.tparams if decl else []
    if len(base_targs) != len(tparams):
        base_targs = binding_args(base_targs, len(tparams))
    if ctor_args and decl and not any(decl.ctors) and not base.startswith(LIBRARY):
        ctor_args = ''  # the base takes no constructor arguments
    a = gen.argparse.Namespace(
        kind=kind, cls=src.pkg + '.' + cls, base=base, type_params=', '.join(tparams) or None, base_args=None,
        ctor=decl.ctors or None if decl and kind != 'application' else None, component=None,
        with_fragment_bindings=bool(re.search(r'@WithFragmentBindings\b', src.text)),
        super_on_receive=bool(decl and kind == 'receiver' and re.search(
            r'(?<!abstract )fun onReceive|void onReceive\([^)]*\)\s*\{', decl.src.text)),
        # Hilt makes Hilt_X public only for public Kotlin classes
        package_private=src.java or bool(re.search(r'\b(internal|private)\b', cm.group(1) or '')),
        no_generated=False)
    with open(out, 'w', encoding='utf-8') as f:
        f.write(gen.generate(a))
    # X's superclass: Hilt_X<the type arguments it gives the base>(its constructor arguments)
    new = hilt + ('<' + ', '.join(base_targs) + '>' if tparams else '')
    new += '' if src.java else '(' + (ctor_args or '') + ')'
    if src.text[span[0]:span[1]] != new:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(src.text[:span[0]] + new + src.text[span[1]:])
    rels = [os.path.relpath(out, SRC)]
    injector = os.path.join(os.path.dirname(path), cls + '_GeneratedInjector.java')
    if not os.path.exists(injector):
        component = INSTALL_IN['view_fragment' if a.with_fragment_bindings else kind]
        with open(injector, 'w', encoding='utf-8') as f:
            f.write(INJECTOR.format(pkg=src.pkg, cls=cls, var=cls[0].lower() + cls[1:], component=component,
                                    simple=component.rsplit('.', 1)[-1]))
        rels.append(os.path.relpath(injector, SRC))
    for rel in rels:
        if os.path.relpath(path, SRC) in pending:
            pending.add(rel)
        else:
            pending.discard(rel)
    rel = rels[0]
    return f'{rel}: {kind} extends {base}' + ('' if base == declared else f' (declared {name})')


def vm_modules(files):
    imp = 'import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;\n'
    for path in files:
        s = open(path, encoding='utf-8').read()
        if '@LazyClassKey' not in s or 'HiltViewModelMap' in s:
            continue
        s = re.sub(r'(\n([ \t]*)@LazyClassKey\([^)]*\)\n)(?=\s*public abstract \w+ binds\()', r'\1\2@HiltViewModelMap\n', s)
        s = re.sub(r'(\n([ \t]*)@LazyClassKey\([^)]*\)\n)(?=\s*public static boolean provide\()',
                   r'\1\2@HiltViewModelMap.KeySet\n', s)
        s = re.sub(r'(import dagger\.Provides;\n)', r'\1' + imp, s, count=1)
        assert s.count('HiltViewModelMap') == len(re.findall(r'\n\s*@LazyClassKey\(', s)) + 1, path
        open(path, 'w', encoding='utf-8').write(s)
        print(path)


COMPONENT = os.path.join(SRC, 'com/fenvonix/teacher/TeacherApplication_HiltComponents.java')
# Hilt_X's generator -> the subcomponent that lists X's injector
INJECTED_IN = {'ActivityGenerator': 'ActivityC', 'FragmentGenerator': 'FragmentC', 'ViewGenerator': 'ViewC',
               'ServiceGenerator': 'ServiceC', 'BroadcastReceiverGenerator': 'SingletonC'}


def join_component():
    """Name in the program's component every injector and view-model module that the build holds and it lacks."""
    skip = set(l.strip() for f in ('sources-pending.txt', 'sources-out.txt') for l in open(f) if l.strip())
    text = open(COMPONENT, encoding='utf-8').read()
    imports = dict((n.rsplit('.', 1)[-1], n) for n in re.findall(r'^import ([\w.]+);', text, re.M))

    def name(fq):
        simple = fq.rsplit('.', 1)[-1]
        if imports.get(simple, fq) != fq:
            return fq
        if simple not in imports:
            imports[simple] = fq
            return '\0' + simple  # marks a new import
        return simple

    def named(fq, suffix=''):
        simple = fq.rsplit('.', 1)[-1]
        return imports.get(simple) == fq and re.search(r'\b%s%s\b' % (simple, re.escape(suffix)), text) or fq in text

    lists = {}  # subcomponent (+ ' modules') -> the entries to add

    def add(target, entry):
        lists.setdefault(target, []).append(entry)
    for root, _, files in os.walk(SRC):
        for f in sorted(files):
            rel = os.path.relpath(os.path.join(root, f), SRC)
            if rel in skip:
                continue
            pkg = os.path.dirname(rel).replace('/', '.')
            if f.startswith('Hilt_') and f.endswith('.java'):
                gen_name = re.search(r'androidentrypoint\.(\w+)"', open(os.path.join(root, f)).read()).group(1)
                fq = f'{pkg}.{f[5:-5]}_GeneratedInjector'
                if gen_name in INJECTED_IN and not named(fq):
                    add(INJECTED_IN[gen_name], name(fq))
                    print('component:', fq)
            elif f.endswith('_HiltModules.java') and 'HiltViewModelMap' in open(os.path.join(root, f)).read():
                fq = f'{pkg}.{f[:-5]}'
                if not named(fq, '.BindsModule'):
                    n = name(fq)
                    add('ViewModelC modules', n + '.BindsModule.class')
                    add('ActivityRetainedC modules', n + '.KeyModule.class')
                    print('component:', fq)
    for target, entries in lists.items():
        cls, _, modules = target.partition(' ')
        if modules:
            m = re.search(r'modules = \{\n(?=[^}]*\}\n\s*\)\n\s*@\w+\n\s*public abstract static class %s )' % cls, text)
            text = text[:m.end()] + ''.join(f'          {e},\n' for e in entries) + text[m.end():]
        else:
            text = text.replace(f'class {cls} implements ', f'class {cls} implements ' +
                                ''.join(f'{e},\n      ' for e in entries), 1)
    new = sorted(fq for simple, fq in imports.items() if '\0' + simple in text)
    text = text.replace('\0', '')
    if new:
        text = text.replace('\nimport dagger.Binds;', '\n' + ''.join(f'import {i};\n' for i in new) + 'import dagger.Binds;', 1)
    open(COMPONENT, 'w', encoding='utf-8').write(text)


def main():
    argv = sys.argv[1:]
    if argv[:1] == ['--join-component']:
        return join_component()
    if argv[:1] == ['--vm-modules']:
        files = argv[1:] or [os.path.join(r, f) for r, _, fs in os.walk(SRC) for f in fs if f.endswith('_HiltModules.java')]
        return vm_modules(sorted(files))
    index = Index()
    pending = set(l.strip() for l in open('sources-pending.txt') if l.strip())
    for path in sorted(argv or entry_points()):
        print(generate(index, path, pending))
    out = set(l.strip() for l in open('sources-out.txt') if l.strip())
    for rel in sorted(p for p in pending if os.path.basename(p).startswith('Hilt_')):
        x = os.path.join(os.path.dirname(rel), os.path.basename(rel)[5:-5])
        if x + '.kt' in out or x + '.java' in out:
            # the entry point stays out for good: its generated base (and injector) go
            for f in (rel, x + '_GeneratedInjector.java'):
                if f in pending and (f == rel or 'InjectorEntryPointGenerator' in open(os.path.join(SRC, f)).read()):
                    os.remove(os.path.join(SRC, f))
                    pending.discard(f)
                    print('removed', f)
    with open('sources-pending.txt', 'w') as f:
        f.write(''.join(p + '\n' for p in sorted(pending, key=lambda p: p.encode())))


if __name__ == '__main__':
    main()
