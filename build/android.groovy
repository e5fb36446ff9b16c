// The Android steps of the Maven build (generate-sources):
// 1. unpack each AAR; its classes.jar becomes the artifact's file, so kapt, kotlinc, javac and surefire see it;
// 2. copy src/main/java, less the checked-in Hilt/Dagger output that kapt always writes (module factories,
//    generated injectors, the component tree) and build/excluded-sources.txt, to app-src;
// 3. Debian's aapt2 links src/main/res with the AARs' res/ into resources.ap_ and R.java, plus an R class
//    for each library package holding that library's symbols with the app's ids.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*

def base = project.basedir
def out = new File(project.build.directory)
out.mkdirs()

def run(List cmd) {
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0..1].join(' ')} failed:\n" + text)
    text
}

// 1. AARs
def aarFiles = ['aars-runtime.txt', 'aars-test.txt'].collectMany { name ->
    def f = new File(out, name)
    f.exists() ? f.text.trim().split(File.pathSeparator).findAll { it } : []
}.unique()
def unpacked = [:]
aarFiles.each { path ->
    def aar = new File(path)
    def dir = new File(out, 'aars/' + aar.name.replaceAll(/\.aar$/, ''))
    def stamp = new File(dir, '.done')
    if (!stamp.exists()) {
        dir.deleteDir()
        dir.mkdirs()
        run(['unzip', '-q', '-o', aar, '-d', dir])
        if (!new File(dir, 'classes.jar').exists()) run(['zip', '-q', new File(dir, 'classes.jar'), '-j', new File(dir, 'AndroidManifest.xml')])
        def res = new File(dir, 'res')
        if (res.isDirectory()) {
            // Debian's aapt2 (API 29) knows no API 31 resources, nor android:lStar
            res.eachDir { d -> if (d.name ==~ /.*-v3[0-9].*/) d.deleteDir() }
            res.eachFileRecurse { f ->
                if (f.name.endsWith('.xml') && f.text.contains('android:lStar')) {
                    f.text = f.text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
                            .replace('android:lStar', 'android_lStar')
                }
            }
        }
        stamp.text = 'ok'
    }
    unpacked[aar.absolutePath] = dir
}
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = unpacked[a.file.absolutePath]
    if (dir == null) return
    a.file = new File(dir, 'classes.jar')
    def h = new DefaultArtifactHandler('aar')
    h.addedToClasspath = true
    h.language = 'java'
    a.artifactHandler = h
}

// 2. sources
def src = new File(base, 'src/main/java').toPath()
def appSrc = new File(out, 'app-src')
appSrc.deleteDir()
def generated = ['**/*Module_*Factory.java', '**/*_GeneratedInjector.java', '**/*_HiltComponents.java', '**/*_ComponentTreeDeps.java']
def excludesFile = session.userProperties['app.excludes'] ?: project.properties['app.excludes']
def patterns = []
if (excludesFile && excludesFile != 'none') {
    new File(excludesFile).readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') }.each { patterns << it }
}
// as in .gitignore: the last pattern that matches decides; one that starts with ! brings a file back
def matcher = { it -> FileSystems.default.getPathMatcher('glob:' + it) }
def rules = patterns.collect { it.startsWith('!') ? [matcher(it.substring(1)), false] : [matcher(it), true] }
def hilt = generated.collect(matcher)
def kept = 0
Files.walk(src).filter { Files.isRegularFile(it) }.each { p ->
    def rel = src.relativize(p)
    if (hilt.any { it.matches(rel) }) return
    if (rules.findAll { it[0].matches(rel) }.collect { it[1] }.with { it ? it.last() : false }) return
    def target = appSrc.toPath().resolve(rel.toString())
    Files.createDirectories(target.parent)
    Files.copy(p, target)
    kept++
}
log.info("app-src: ${kept} source files")

// 3. resources
def framework = '/usr/share/android-framework-res/framework-res.apk'
def flat = new File(out, 'res-flat')
flat.mkdirs()
def overlays = []
unpacked.values().sort { it.name }.each { dir ->
    def res = new File(dir, 'res')
    if (!res.isDirectory() || !res.list()) return
    def zip = new File(flat, dir.name + '.zip')
    if (!zip.exists()) run(['aapt2', 'compile', '--dir', res, '-o', zip])
    overlays << zip
}
def appZip = new File(flat, 'app.zip')
appZip.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res'), '-o', appZip])
def rDir = new File(out, 'generated-sources/r')
rDir.deleteDir()
rDir.mkdirs()
def symbols = new File(out, 'R.txt')
def link = ['aapt2', 'link', '-I', framework, '--manifest', new File(base, 'src/main/AndroidManifest.xml'),
            '--auto-add-overlay', '--java', rDir, '--output-text-symbols', symbols,
            '-o', new File(out, 'resources.ap_'), appZip]
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) link += ['-A', assets]
overlays.each { link += ['-R', it] }
run(link)

// library R classes: each library's own symbols, with the app's ids
def ids = [:]
symbols.eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) ids[m[0][2] + '/' + m[0][3]] = [m[0][1], m[0][4]]
}
unpacked.values().each { dir ->
    def rtxt = new File(dir, 'R.txt')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !rtxt.size() || !manifest.exists()) return
    def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
    if (pkg == 'name.lifelines.app') return
    def byType = new TreeMap()
    rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (!m) return
        def v = ids[m[0][2] + '/' + m[0][3]]
        if (v) byType.computeIfAbsent(m[0][2]) { new TreeMap() }[m[0][3]] = v
    }
    def file = new File(rDir, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.withWriter { w ->
        w << "package ${pkg};\n\npublic final class R {\n"
        byType.each { type, entries ->
            w << "  public static final class ${type} {\n"
            entries.each { name, v -> w << "    public static ${v[0]} ${name} = ${v[1]};\n" }
            w << "  }\n"
        }
        w << "}\n"
    }
}
